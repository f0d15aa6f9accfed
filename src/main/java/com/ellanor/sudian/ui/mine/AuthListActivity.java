/*
 * Lists the user's real-name records and either returns the tapped one to the caller or opens it
 * in AuthActivity for editing. initData reads selectAuth and requests the list. update() refills
 * authList in place, which the adapter shares, and switches between the list and the empty view.
 * Adding and editing both go through AuthActivity with REQ_AUTH. onActivityResult then either
 * passes a returned record straight back to this screen's caller or reloads the list.
 */
package com.ellanor.sudian.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 实名认证(报关身份)列表：selectAuth为true时点选一个返回(userAccount)，否则查看、修改
 */
public class AuthListActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.lv_auth_list)
    ListView lv_auth_list;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    //添加、修改认证
    private final int REQ_AUTH = 101;

    private boolean selectAuth;
    /**
     * The adapter is given this same instance, so it is cleared and refilled rather than replaced.
     */
    private List<UserAccount> authList = new ArrayList<>();
    private AuthAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_list;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initView() {
        initTitleBar(true, "实名认证", "添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AuthListActivity.this, AuthActivity.class);
                // isFirst is true only while the list holds no records. selectAuth is forwarded so
                // that AuthActivity returns the saved record.
                intent.putExtra("isFirst", authList.size() == 0);
                intent.putExtra("selectAuth", selectAuth);
                ActivityUtil.getInstance().startResult(AuthListActivity.this, intent, REQ_AUTH);
            }
        });
        initLoading();
        iv_no_data.setImageResource(R.mipmap.no_apply_auth);
        tv_no_data.setText("您还没有添加实名认证信息哦~");
    }

    @Override
    public void initData() {
        selectAuth = getIntent().getBooleanExtra("selectAuth", false);
        showWaitDialog();
        presenter.reqAuthList();
    }

    @OnItemClick(R.id.lv_auth_list)
    public void clickItem(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= authList.size()) {
            return;
        }
        UserAccount userAccount = authList.get(position);
        if (selectAuth) {
            Intent intent = getIntent();
            intent.putExtra("userAccount", userAccount);
            ActivityUtil.getInstance().exitResult(this, intent, RESULT_OK);
        } else {
            // Editing passes no selectAuth, so AuthActivity returns no record and the list is
            // reloaded on return.
            Intent intent = new Intent(this, AuthActivity.class);
            intent.putExtra("userAccount", userAccount);
            ActivityUtil.getInstance().startResult(this, intent, REQ_AUTH);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqAuthList".equals(arg)) {
            // Clearing first means a null model list shows the empty view rather than stale rows.
            authList.clear();
            if (presenter.model.getAuthList() != null) {
                authList.addAll(presenter.model.getAuthList());
            }
            if (adapter == null) {
                adapter = new AuthAdapter(this, authList);
                lv_auth_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (authList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
                lv_auth_list.setVisibility(View.VISIBLE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
                lv_auth_list.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQ_AUTH) {
            // If the intent or the record is missing, the list is reloaded instead of returning.
            UserAccount userAccount = data != null ? (UserAccount) data.getSerializableExtra("userAccount") : null;
            if (selectAuth && userAccount != null) {
                //选择时新加的认证直接返回
                Intent intent = getIntent();
                intent.putExtra("userAccount", userAccount);
                ActivityUtil.getInstance().exitResult(this, intent, RESULT_OK);
            } else {
                showWaitDialog();
                presenter.reqAuthList();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 认证行：姓名、证件号(中间打码)
     */
    static class AuthAdapter extends BaseLangAdapter<UserAccount> {

        AuthAdapter(Activity context, List<UserAccount> list) {
            super(context, R.layout.adapter_auth_list, list);
        }

        @Override
        public void convert(BaseLangViewHolder holder, int position, UserAccount item) {
            holder.setText(R.id.tv_name, item.getRealName());
            String cardNo = item.getCardNo();
            // Numbers of eight or more characters keep their first three and last four characters
            // with ten asterisks between. An 18-character number therefore shows 3 + 10 + 4 = 17
            // characters, and shorter or null numbers are shown as they are.
            if (cardNo != null && cardNo.length() > 7) {
                cardNo = cardNo.substring(0, 3) + "**********" + cardNo.substring(cardNo.length() - 4);
            }
            holder.setText(R.id.tv_user_info, cardNo);
        }
    }
}
