/*
 * Collects gender and nickname after sign-up, saves them and moves on to tag selection. initData
 * reads the account and WeChat data from the intent, prefills the nickname and requests the gender
 * avatar set. The "reqRoundImg" reply loads four images: an unselected and a selected one for each
 * gender. The next button stays disabled until a gender is chosen and a nickname is typed. The
 * "updateNickName" reply stores the name and avatar locally and opens TagActivity, passing on the
 * account and WeChat data.
 */
package com.ellanor.sudian.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.SexBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.util.BBCUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.Observable;

/**
 * 完善资料：选性别(随机男女头像)和昵称，保存后去选标签
 */
public class SexActivity extends BaseLangActivity<LoginPresenter> {

    @BindView(R.id.btn_usersex)
    Button btn_usersex;
    @BindView(R.id.iv_boy)
    CircleImageView iv_boy;
    @BindView(R.id.iv_gril)
    CircleImageView iv_gril;
    @BindView(R.id.iv_boy2)
    CircleImageView iv_boy2;
    @BindView(R.id.iv_gril2)
    CircleImageView iv_gril2;
    @BindView(R.id.ce_bind_name)
    CleanableEditText ce_bind_name;

    private UserAccount userAccount;
    /**
     * Only set when the caller passed it, and forwarded unchanged to TagActivity.
     */
    private Map<String, String> data;//微信授权信息
    /**
     * Null until reqRoundImg answers. The avatar URL chosen at submit depends on it.
     */
    private SexBean sexBean;
    /**
     * -1 means nothing has been chosen yet, and it keeps the next button disabled.
     */
    private int sex = -1;//1:男 0:女

    @Override
    public int getLayoutId() {
        return R.layout.activity_sex;
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initView() {
        initTitleBar(true, "完善资料");
        initLoading();
        // The selected-state images start hidden. Clicking a gender shows one and hides the other.
        iv_boy2.setVisibility(View.GONE);
        iv_gril2.setVisibility(View.GONE);
        ce_bind_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            userAccount = (UserAccount) intent.getSerializableExtra("user");
            // Unchecked cast: the extra is expected to be a serializable map of strings.
            data = (Map<String, String>) intent.getSerializableExtra("data");
        }
        //默认用第三方昵称，没有时用账号昵称
        if (!BBCUtil.isEmpty(SuDianApp.otherNickName)) {
            ce_bind_name.setText(SuDianApp.otherNickName);
        } else if (userAccount != null && !BBCUtil.isEmpty(userAccount.getNickName())) {
            ce_bind_name.setText(userAccount.getNickName());
        }
        // Needed when neither name source exists, since then no text change fires the watcher.
        changeButtonState();
        showWaitDialog();
        presenter.reqRoundImg();
    }

    /**
     * 选了性别并填了昵称才能下一步
     */
    public void changeButtonState() {
        if (sex != -1 && !BBCUtil.isEmpty(ce_bind_name.getText().toString().trim())) {
            btn_usersex.setBackgroundResource(R.drawable.bg_rect_new_25dp);
            btn_usersex.setEnabled(true);
        } else {
            btn_usersex.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
            btn_usersex.setEnabled(false);
        }
    }

    @OnClick(R.id.ll_sex_boy)
    public void clickBoy() {
        sex = 1;
        iv_boy2.setVisibility(View.VISIBLE);
        iv_gril2.setVisibility(View.GONE);
        changeButtonState();
    }

    @OnClick(R.id.ll_sex_gril)
    public void clickGril() {
        sex = 0;
        iv_gril2.setVisibility(View.VISIBLE);
        iv_boy2.setVisibility(View.GONE);
        changeButtonState();
    }

    @OnClick(R.id.btn_usersex)
    public void goNext() {
        if (ButtonUtil.isFastDoubleClick(R.id.btn_usersex)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // These checks repeat changeButtonState's rule, so submit does nothing without both a
        // gender and a non-blank nickname.
        if (sex == -1) {
            ToastUtil.show(this, "请选择性别");
            return;
        }
        String nickName = ce_bind_name.getText().toString().trim();
        if (BBCUtil.isEmpty(nickName)) {
            ToastUtil.show(this, "请输入昵称");
            return;
        }
        //选中性别的头像作为用户头像
        String headUrl = "";
        // If the avatar set has not loaded, an empty head URL is sent. Sex 1 picks the boy image
        // and 0 the girl image.
        if (sexBean != null) {
            headUrl = sex == 1 ? sexBean.getBoyImg() : sexBean.getGirlImg();
        }
        showWaitDialog();
        // The two empty strings are passed as they are. The reply arrives in update as
        // "updateNickName".
        presenter.updateNickName(headUrl, nickName, "", "", sex);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if ("reqRoundImg".equals(arg)) {
            sexBean = presenter.model.getSexBean();
            if (sexBean != null) {
                // The always-visible views get the unselected URLs and the selected-state views
                // get the selected ones.
                ImageLoadUtils.doLoadCircleImageUrl(iv_boy, sexBean.getBoyUnImg());
                ImageLoadUtils.doLoadCircleImageUrl(iv_boy2, sexBean.getBoyImg());
                ImageLoadUtils.doLoadCircleImageUrl(iv_gril, sexBean.getGirlUnImg());
                ImageLoadUtils.doLoadCircleImageUrl(iv_gril2, sexBean.getGirlImg());
            }
        } else if ("updateNickName".equals(arg)) {
            String nickName = ce_bind_name.getText().toString().trim();
            // The trimmed nickname from the field is saved as the local display name.
            SuDianApp.getInstance().getSpUtil().putString(this, "userName", nickName);
            // The head image is stored only when the avatar set has loaded, the same condition
            // goNext used for the URL it sent.
            if (sexBean != null) {
                SuDianApp.getInstance().getSpUtil().putString(this, "headImage", sex == 1 ? sexBean.getBoyImg() : sexBean.getGirlImg());
            }
            //下一步选标签，标签页返回时回到这里
            Intent intent = new Intent(this, TagActivity.class);
            intent.putExtra("isFromSex", true);
            intent.putExtra("user", userAccount);
            // data is attached only when present, cast to Serializable for the extra.
            if (data != null) {
                intent.putExtra("data", (Serializable) data);
            }
            ActivityUtil.getInstance().start(this, intent);
        }
    }
}
