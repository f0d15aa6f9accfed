/*
 * Shows a grid of a user's past in-house purchase campaigns, loaded through InbuyPresenter, and
 * opens the tapped campaign on a screen chosen by the entry type. The Intent extras read in
 * initView drive the rest: the entry type decides whether the title bar gets an edit toggle and
 * where item clicks lead. Presenter results arrive in update as string tags. A list result fills
 * or refreshes the adapter and switches the empty-state panel, while show/hide and delete results
 * start a fresh list load.
 */
package com.ellanor.sudian.ui.inbuy;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InbuyHisAdapter;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;

import java.util.List;
import java.util.Observable;

/**
 * 往期内购列表
 */
public class InbuyHisActivity extends BaseLangActivity<InbuyPresenter> {

    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;

    @BindView(R.id.gv_inbuy_his)
    GridView gv_inbuy_his;
    /**
     * Created on the first list result and null until then, so the click handler and the edit
     * toggle both check it before use.
     */
    private InbuyHisAdapter inbuyHisAdapter;
    // 是否进入编辑状态
    private boolean isEditing;

    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private String userId;
    //本期内购id，发起的本期内购id，进入某一期内购时要传入
    private String withinBuyId;
    /**
     * 从哪个列表进入内购
     * 0 我的往期内购列表
     * 1 内购商品包含的往期内购活动列表
     * */
    public static final int TYPE_FROM_MYHIS = 0;
    /**
     * These are the values for isFromType; when the extra is absent, TYPE_FROM_MYHIS (0) is used.
     */
    public static final int TYPE_FROM_MAININBUY = 1;
    private int isFromType;
    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_his;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent!=null){
            // If there is no Intent, isFromType stays 0 (my history) and userId and withinBuyId
            // stay null.
            isFromType = intent.getIntExtra("isFromType",TYPE_FROM_MYHIS);
            userId = intent.getStringExtra("userId");
            withinBuyId = intent.getStringExtra("withinBuyId");
        }

        initLoading();
        // Only the my-history entry gets an edit/done toggle; each tap flips isEditing, changes
        // the button text and redraws the adapter's rows in the new mode.
        if (isFromType == TYPE_FROM_MYHIS) {
            initTitleBar(true, "往期内购", "编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isEditing = !isEditing;
                    if (isEditing)
                        lang_tv_right.setText("完成");
                    else
                        lang_tv_right.setText("编辑");
                    // The toggle can be tapped before the first list result has arrived, so there
                    // may be no adapter yet.
                    if (inbuyHisAdapter != null) {
                        inbuyHisAdapter.setEditing(isEditing);
                        inbuyHisAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            initTitleBar(true, "往期内购");
        }

        // The empty-state text and image are set once here; whether rl_nodata is visible is
        // decided later in update.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂无往期内购噢～");
        iv_no_data.setImageResource(R.mipmap.cart_empty);
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        // The result comes back through update tagged "reqInbuyHisList"; the same call is repeated
        // after show/hide, delete and network refresh.
        presenter.reqInbuyHisList(userId,false);
    }

    @OnItemClick(R.id.gv_inbuy_his)
    public void clickItem(int position) {
        if (null == inbuyHisAdapter) {
            return;
        }
        InbuyInfoBean infoBean = inbuyHisAdapter.getItem(position);
        // My-history opens InbuyHisgoodActivity with the item id and this screen's withinBuyId;
        // the other entry opens InbuyPreviewMainActivity with isPreView false, mainType 1 and the
        // userId.
        if (isFromType == TYPE_FROM_MYHIS){
            Intent intent = new Intent(InbuyHisActivity.this, InbuyHisgoodActivity.class);
            intent.putExtra("id", infoBean.getId());
            intent.putExtra("withinBuyId",withinBuyId);
            ActivityUtil.getInstance().start(InbuyHisActivity.this, intent);
        }
        else{
            Intent intent = new Intent(InbuyHisActivity.this, InbuyPreviewMainActivity.class);
            intent.putExtra("id", infoBean.getId());
            intent.putExtra("userId", userId);
            intent.putExtra("isPreView", false);
            intent.putExtra("mainType", 1);
            ActivityUtil.getInstance().start(InbuyHisActivity.this, intent);

        }

    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqInbuyHisList".equals(arg)) {
            // The adapter is built once with this list; later results only call
            // notifyDataSetChanged on the existing adapter.
            List<InbuyInfoBean> lst = ((SearchModel) presenter.model).getInbuyInfoBeanList();
            if (inbuyHisAdapter == null) {
                inbuyHisAdapter = new InbuyHisAdapter(this, lst, presenter,isFromType);
                inbuyHisAdapter.setUserId(userId);
                gv_inbuy_his.setAdapter(inbuyHisAdapter);
            } else
                inbuyHisAdapter.notifyDataSetChanged();

            // An empty list shows the no-data panel and hides the right title button. For example,
            // deleting the last campaign reloads, returns 0 items and shows the panel.
            if (lst.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
                lang_tv_right.setVisibility(View.GONE);
            }
        } else if ("reqHisInbuyShowOrHide".equals(arg)) {
            showWaitDialog();
            presenter.reqInbuyHisList(userId,false);
        } else if ("reqHisInbuyDel".equals(arg)) {
            showWaitDialog();
            presenter.reqInbuyHisList(userId,false);
        }
    }

    @Override
    protected void goBack() {
        // Going back returns RESULT_OK with no result data to the caller.
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }

    @Override
    public void refreshNet() {
        showWaitDialog();
        presenter.reqInbuyHisList(userId,false);
        super.refreshNet();
    }
}
