/*
 * Shows the bound WX account and lets the user change it. initData asks the SettingPresenter for
 * the account info, and the reply arrives in update, which fills the name and avatar. When the
 * reply leaves those empty, update falls back to values stored through MMKVUtil. Pressing the
 * button closes the screen when it reads "完成"; otherwise it opens a confirm dialog that starts
 * another activity for a result. onActivityResult then either marks authentication done or reloads
 * the info and switches the button to "完成".
 */
package com.ellanor.sudian.ui.mine;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.WxInfoBean;
import com.ellanor.sudian.model.local.SettingModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.SettingPresenter;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

public class BindWXActivity extends BaseLangActivity<SettingPresenter> {
    @BindView(R.id.btn_bindwx)
    Button btn_bindwx ;
    @BindView(R.id.tv_wx_name)
    TextView tv_wx_name ;
    @BindView(R.id.iv_head_url)
    CircleImageView iv_head_url ;

    /**
     * Avatar URL from the last info reply, or the stored headImage value; the posted image load
     * reads it when it runs.
     */
    private String headUrl ;
    /**
     * Distinct request codes let onActivityResult tell the authentication screen apart from the
     * rebinding screen.
     */
    private final int REQ_AUTH = 100;
    private final int REQ_WX = 101;
    /**
     * When false, the button offers authentication first; when true, it goes straight to the
     * rebind confirmation.
     */
    private boolean ifAuth ;
    private boolean isSuccess ;
    @Override
    public void initView() {
        initTitleBar(true, "我的微信");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this, SettingModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent() ;
        if ( intent != null ){
            ifAuth = intent.getBooleanExtra("ifAuth",false);
            isSuccess = intent.getBooleanExtra("isSuccess",false);
        }
        ifAuth = true;//都让微信好重新绑定
        // A caller that passes isSuccess opens the screen already finished, so the first button
        // press exits.
        if ( isSuccess ){
            btn_bindwx.setText("完成");
        }
        // The reply comes back through update with the tag getWxInfo.
        showWaitDialog();
        presenter.getWxInfo();
    }

    @OnClick(R.id.btn_bindwx)
    public void changeBindWX(){//  更换微信号 //
        // The button's own label holds the state: it reads "完成" only after success, set either
        // from the isSuccess extra or after the rebinding screen returns OK.
        String btnTxt = btn_bindwx.getText().toString();
        if ( "完成".equals(btnTxt) ){
            ActivityUtil.getInstance().exit(this);
        }else{
            if (ifAuth==false){//未实名认证
                new ConfirmDialog(this, "为了您的账户安全，您必须添加帐户实名认证，才能换绑微信号", "去添加", "我再想想", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                            // The result comes back under REQ_AUTH.
                            Intent intent = new Intent(BindWXActivity.this,AAuthActivity.class);
                            ActivityUtil.getInstance().startResult(BindWXActivity.this,intent,REQ_AUTH);
                    }
                    @Override
                    public void executeCancel() {
                    }
                });
            }else{
                new ConfirmDialog(this, "更换微信后，原来的微信将无法登录使用", "确认更换", "我再想想", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        Intent intent = new Intent(BindWXActivity.this,SalfCodeActivity.class);
                        intent.putExtra("signStr","");
                        intent.putExtra("cardNo","");
                        intent.putExtra("fromBindWx",true);
                        // Started for a result, so a RESULT_OK reply under REQ_WX sets the
                        // finished label and reloads the info.
                        ActivityUtil.getInstance().startResult(BindWXActivity.this,intent,REQ_WX);
                    }
                    @Override
                    public void executeCancel() {
                    }
                });
            }

        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications with other tags are ignored, and so is a reply with no bean.
        if ("getWxInfo".equals(arg) ){
            WxInfoBean wxInfoBean = ((SettingPresenter)this.presenter).model.getWxInfoBean();
            if ( wxInfoBean  != null ){
                this.headUrl = wxInfoBean.getPhotoUrl();
                String nickname = wxInfoBean.getNickname() ;
                if (BBCUtil.isEmpty(headUrl)){
                    headUrl = MMKVUtil.getString("headImage");
                }

                // Posting queues the load on the view's UI-thread queue after pending work, and
                // the load reads headUrl only when it runs.
                iv_head_url.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadUtils.doLoadCircleImageUrl(iv_head_url,headUrl);
                    }
                });

                if (BBCUtil.isEmpty(nickname)){
                    nickname = MMKVUtil.getString("userName");
                }
                tv_wx_name.setText(nickname);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change no state here.
        if ( resultCode == RESULT_OK  ){
            if ( requestCode == REQ_AUTH ){
                ifAuth = true ;//认证结束,
            }else if ( requestCode == REQ_WX ){
                btn_bindwx.setText("完成");
                showWaitDialog();
                presenter.getWxInfo();
            }
        }
        // The parent handler still sees every result, after the local state has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wx;
    }
}
