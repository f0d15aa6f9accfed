/*
 * Shows a tag-picking screen. initData reads the intent extras, may build a registration-bonus
 * dialog, and then asks the presenter for the tag list. The presenter answers through update with
 * a string key. On "reqTagList" the tags are fed into the floating keyword view, and each click
 * toggles a tag in two sets, capped at five. goNext joins the chosen ids and calls saveTags, and
 * the "saveTags" answer leads to the home screen; "updateWxCheck", triggered from the dialog's
 * confirm, may open the identity-auth screen with the WeChat data.
 */
package com.ellanor.sudian.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.TagModel;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.ui.mine.AAuthActivity;
import com.ellanor.sudian.ui.widget.CircleView;
import com.ellanor.sudian.ui.widget.KeywordsFlow;
import com.ellanor.sudian.ui.widget.dialog.LoginTipDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

/**
 * 标签页
 */

public class TagActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.key_words)
    KeywordsFlow keywordsFlow;
    private LoginTipDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag;
    }

    /**
     * setList holds the selected views and checkTags the matching TagModel items. The button state
     * and the five-item cap are based on setList, while the saved ids come from checkTags.
     */
    private Set<CircleView> setList = new HashSet<>();

    private Set<TagModel> checkTags = new HashSet<>();

    private StringBuilder sb = new StringBuilder();
    /**
     * Defaults to true, so without the extra the back row is shown and goBack is allowed.
     */
    private boolean isFromSex = true;

    private Map<String, String> data;
    private UserAccount userAccount;

    @Override
    public void initView() {
        initLoading();
    }

    /**
     * The button is enabled with the active background only while at least one view is selected.
     */
    public void changeButtonState() {
        if (setList.size() > 0) {
            btnNext.setBackgroundResource(R.drawable.bg_rect_new_25dp);
            btnNext.setEnabled(true);
        } else {
            btnNext.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
            btnNext.setEnabled(false);
        }
    }

    /**
     * Reads exactly KeywordsFlow.MAX items, so MAX must first be set to the list size, as update
     * does; a MAX larger than the list makes arr.get throw IndexOutOfBoundsException.
     */
    private void feedKeywordsFlow(KeywordsFlow keyw, List<TagModel> arr) {
        for (int i = 0; i < KeywordsFlow.MAX; i++) {
            TagModel tagModel = arr.get(i);
            keyw.feedKeyword(tagModel);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isFromSex = intent.getBooleanExtra("isFromSex", true);
            if (intent.getExtras() != null) {
                userAccount = (UserAccount) intent.getExtras().getSerializable("user");
                data = (Map<String, String>) intent.getExtras().getSerializable("data");
            }
            if (isFromSex) {
                ll_back.setVisibility(View.VISIBLE);
            } else {
                ll_back.setVisibility(View.GONE);
            }
            // The bonus dialog is built only when both the account and the WeChat data arrived and
            // the gift amount parses above zero: for example "5" qualifies, while "0" or an empty
            // amount does not.
            if(userAccount != null && data != null
                    && !BBCUtil.isEmpty(userAccount.getRegGiveAmount())
                    && Double.parseDouble(userAccount.getRegGiveAmount()) > 0) {
                dialog = new LoginTipDialog(TagActivity.this, userAccount, new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        TagActivity.this.showWaitDialog();
                        // Confirm sends the WeChat openid; the answer comes back to update as
                        // "updateWxCheck".
                        presenter.updateWxCheck(data.get("wxOpenid"));
                    }

                    @Override public void executeCancel() {

                    }
                }, true);
            }
        }
        // This wait dialog stays up until update dismisses it on the presenter's next callback.
        showWaitDialog();
        presenter.reqTagList();
    }

    @OnClick(R.id.go_jump)
    public void goJump() {
        SDJumpUtil.goHomeActivity(this, 2);
    }

    @OnClick(R.id.btn_next)
    public void goNext() {
        // Empties the reused builder so ids from an earlier press do not carry over. For example,
        // ids 3 and 7 build "3,7,", and deleteCharAt trims this to "3,7"; the order follows the
        // HashSet's iteration.
        sb.delete(0, sb.length());
        for (TagModel m : checkTags) {
            sb.append(m.getId());
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        presenter.saveTags(sb.toString());
    }

    @Override
    public void update(Observable o, Object arg) {
        dismissWaitDialog();
        if ("reqTagList".equals(arg)) {
            // MAX is set before feedKeywordsFlow runs so that it reads exactly the length of the
            // list.
            KeywordsFlow.MAX = ((LoginModel) presenter.model).getTagList().size();
            keywordsFlow.setDuration(800l);
            keywordsFlow.setOnItemClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CircleView circleView = (CircleView) v;
                    // Clicking a selected view deselects it: its look is restored, and the tag
                    // whose id equals element 4 of the view's int-array tag is removed.
                    if (setList.contains(v)) {
                        circleView.setBackgroundResource(R.mipmap.tag_unclick_bg);
                        circleView.setTextColor(getResources().getColor(R.color.colorBlackText2));
                        setList.remove(circleView);
                        int[] colorTemp = (int[]) circleView.getTag();
                        for (TagModel item : presenter.model.getTagList()) {
                            if (item.getId() == colorTemp[4]) {
                                checkTags.remove(item);
                            }
                        }
                    } else {
                        // A sixth pick is refused with a toast before any state or button change.
                        if (setList.size() == 5) {
                            ToastUtil.show(TagActivity.this, "最多只能选5个哦~");
                            return;
                        }
                        circleView.setBackgroundResource(R.mipmap.tag_click_bg);
                        circleView.setTextColor(getResources().getColor(R.color.colorWhite));
                        setList.add(circleView);

                        int[] colorTemp = (int[]) circleView.getTag();
                        for (TagModel item : presenter.model.getTagList()) {
                            if (item.getId() == colorTemp[4]) {
                                checkTags.add(item);
                            }
                        }
                    }
                    changeButtonState();
                }
            });

            feedKeywordsFlow(keywordsFlow, ((LoginModel) presenter.model).getTagList());
            keywordsFlow.go2Show(1);
            keywordsFlow.show();
        }  else if ("saveTags".equals(arg)) {
            SDJumpUtil.goHomeActivity(this, 2);
        }  else if ("updateWxCheck".equals(arg)) {
            // Opens the auth screen only when the presenter's draw type says an ID card is needed;
            // otherwise this answer does nothing further.
            if (presenter.model.getDrawType() != null  && presenter.model.getDrawType().isCheckIfNeedIdCard()) {
                Intent intent = new Intent(this, AAuthActivity.class);
                Bundle bundle = new Bundle();

                Map<String, Object> params = new HashMap<>();
                params.put("unoinId", data.get("unionid"));
                params.put("openId", data.get("wxOpenid"));
                params.put("nickName", data.get("nickName"));
                params.put("headUrl", data.get("headUrl"));

                // sex stays 0 unless SuDianApp.gender equals "男", in which case it becomes 1.
                int sex = 0;
                if ("男".equals(SuDianApp.gender)) {
                    sex = 1;
                } else if ("女".equals(SuDianApp.gender)) {
                    sex = 0;
                }
                params.put("ifWxLogin", true);
                params.put("sex", sex);

                // The HashMap is passed as Serializable together with the numeric draw type for
                // the auth screen.
                bundle.putSerializable("params", (Serializable) params);
                bundle.putInt("drawType", presenter.model.getDrawType().getDrawType());
                intent.putExtras(bundle);
                // Closes the bonus dialog before the auth screen starts.
                dialog.cancelDialog();
                ActivityUtil.getInstance().start(this, intent);
            }
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                goBack();
                break;
        }
    }

    @Override
    protected void goBack() {
        // When not coming from the sex screen, back does nothing and the user stays here;
        // otherwise it leaves with a fade instead of the default transition.
        if (isFromSex) {
            super.goBack();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
