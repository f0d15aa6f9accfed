/*
 * Shows the settings screen and sends the user on to account, password, binding, address, about
 * and update screens. The version check runs once, from initData, while the account info is
 * requested again on every onResume. Presenter results come back through update, keyed by the call
 * name. "getUserAccountInfo" stores userAccount and refreshes the labels and the info dot,
 * "reqVersion" stores sysVersion and sets the update label, and "logoutOut" clears the data and
 * goes home. Handlers that need the account or the version return without doing anything until the
 * matching result has been stored. The recommendation switch is saved in private
 * SharedPreferences.
 */
package com.ellanor.sudian.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.SysVer;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.SettingModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.SettingPresenter;
import com.ellanor.sudian.ui.widget.dialog.CancelDialogI;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.dialog.UpdateDialog;
import com.ellanor.sudian.ui.zxzh.ZxAccountActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.tencent.bugly.beta.Beta;

import java.util.Observable;

public class SettingActivity extends BaseLangActivity<SettingPresenter> {
    @BindView(R.id.tv_mine_bindwxvalue)
    TextView tv_mine_bindwxvalue;
    @BindView(R.id.tv_mine_bindpvalue)
    TextView tv_mine_bindpvalue;
    @BindView(R.id.tv_mine_updatevalue)
    TextView tv_mine_updatevalue;
    @BindView(R.id.switch_recommend)
    Switch switch_recommend;
    @BindView(R.id.tv_mine_aboutvalue)
    TextView tv_mine_aboutvalue;
    @BindView(R.id.tv_mine_pwd)
    TextView tv_mine_pwd;

    @BindView(R.id.view_mine_wxbindline)
    View view_mine_wxbindline;
    @BindView(R.id.tv_mine_info_dot)
    TextView tvMineInfoDot;
    @BindView(R.id.tv_about_info_dot)
    TextView tv_about_info_dot;

    /**
     * This field is null until the "reqVersion" result arrives, and goUpdate does nothing before
     * then.
     */
    private SysVer sysVersion;
    /**
     * This field is null until the first "getUserAccountInfo" result and is replaced on every
     * resume; the account-related click handlers return early while it is null.
     */
    private UserAccount userAccount;

    /**
     * This request code is used for the storage permission request and is matched again in doNext.
     */
    public static final int REQUEST_PERMISSION = 0;

    private SharedPreferences sharedPreferences;//纪录推荐开关状态

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        // The preferences file is named after the fully qualified class name, so the switch state
        // lives in a file that only this screen uses.
        sharedPreferences = getSharedPreferences(this.getClass().getName(), Context.MODE_PRIVATE);

        initTitleBar(true, "设置");
        initLoading();
        // The switch is on when no value has been saved yet.
        switch_recommend.setChecked(sharedPreferences.getBoolean("switch_recommend", true));//默认打开
        // Every toggle is written at once with commit, which writes synchronously on the main
        // thread.
        switch_recommend.setOnCheckedChangeListener((compoundButton, b) ->
                sharedPreferences.edit().putBoolean("switch_recommend", b).commit());
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this, SettingModel.class);
    }

    @Override
    public void initData() {
        tv_mine_aboutvalue.setText("V " + BBCUtil.getVersionName(this));

        showWaitDialog();
        // The version is requested once per creation; the account info, by contrast, is refreshed
        // in onResume.
        presenter.reqVersion(true);
    }

    @OnClick(R.id.bt_menu_out)
    public void goLogout() {
        // Logout is requested only after the user confirms, and cancelling does nothing. The
        // result comes back as "logoutOut" in update.
        new ConfirmDialog(SettingActivity.this, "确定要退出吗？", new ConfirmOKI() {
            @Override
            public void executeOk() {
                showWaitDialog();
                presenter.logoutOut();
            }

            @Override
            public void executeCancel() {

            }
        });


    }

    @OnClick(R.id.rl_mine_info)
    public void goMyInfo() {
        if(userAccount == null)
            return;
        Intent intent = new Intent(SettingActivity.this, MineInfoActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("userAccount", userAccount);
        intent.putExtras(mBundle);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_mine_bindp)
    public void goBindPhone() {
        if(userAccount == null)
            return;
        Intent intent = new Intent(SettingActivity.this, ChangePhoneActivity.class);
        intent.putExtra("ifAuth", userAccount.isIfAuth());
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_mine_bindwx)
    public void goBindWX() {
        if(userAccount == null)
            return;
        // A bound account opens BindWXActivity with the auth flag. Otherwise SalfCodeActivity
        // opens with empty signStr and cardNo and fromBindWx set to false.
        if (userAccount.isIfWxBind()) {
            Intent intent = new Intent(SettingActivity.this, BindWXActivity.class);
            intent.putExtra("ifAuth", userAccount.isIfAuth());
            ActivityUtil.getInstance().start(this, intent);
        } else {
            Intent intent = new Intent(this, SalfCodeActivity.class);
            intent.putExtra("signStr", "");
            intent.putExtra("cardNo", "");
            intent.putExtra("fromBindWx", false);
            ActivityUtil.getInstance().start(this, intent);
        }
    }

    @OnClick(R.id.rl_mine_pwd)
    public void clickPwd() {
        if(userAccount == null)
            return;
        // The account's password flag decides between the change-password screen and
        // SetPwdActivity.
        if (userAccount.isIfHavSetPwd()) {
            Intent intent = new Intent(SettingActivity.this, UpdatePwdActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        } else {
            Intent intent = new Intent(SettingActivity.this, SetPwdActivity.class);
            ActivityUtil.getInstance().start(this, intent);
        }
    }

    @OnClick(R.id.rl_mine_zxzh)
    public void clickZxzh() {
        Intent intent = new Intent(SettingActivity.this, ZxAccountActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_address)
    public void goAddress() {
        Intent intent = new Intent(SettingActivity.this, AddrListActivity.class);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_wxpublic)
    public void goWxpublic() {
        // A fixed text is copied to the clipboard, and a toast confirms the copy.
        BBCUtil.copy("示例公众号", this);
        ToastUtil.show(this, "已经复制到剪切板");
    }

    @OnClick(R.id.rl_wxgf)
    public void goWxgf() {
        BBCUtil.copy("example_wx_0001", this);
        ToastUtil.show(this, "已经复制到剪切板");
    }

    @OnClick(R.id.rl_mine_clearcache)
    public void goClearCache() {

        PackageManager pkgManager = getPackageManager();
        // The permission is checked against the package, and it is requested only on API 23 and
        // above. A tap that triggers the request does not clear the cache; doNext only reports a
        // denial, so the user must tap again after granting.
        int perimission = pkgManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName());

        boolean sdCardWritePermission = perimission == PackageManager.PERMISSION_GRANTED;

        if (Build.VERSION.SDK_INT >= 23 && !sdCardWritePermission) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_PERMISSION);


        } else {
            // Clearing runs on a background thread, and the toast is shown straight away, without
            // waiting for the clear to finish.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    BBCUtil.clearSysCache();

                }
            }.start();
            ToastUtil.show(this, "清理完成");//提示用户

        }


    }

    @OnClick(R.id.rl_mine_about)
    public void goMineAbout() {
        Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
        ActivityUtil.getInstance().start(this, intent);

        //点击“关于我的”，关闭小红点
        MMKVUtil.putBoolean("IS_CLICK_ABOUT", true);
    }

    @OnClick(R.id.rl_mine_update)
    public void goUpdate() {
        // Nothing happens until the version result has been stored.
        if (sysVersion == null)
            return;
        if(ButtonUtil.isFastDoubleClick(R.id.rl_mine_update)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        // A flag above zero is the same test update uses to show "new version". In that case the
        // update dialog opens with an empty cancel callback; otherwise a toast says the app is
        // current. Bugly's upgrade check runs after either branch.
        if (sysVersion.getUpdateFlag() > 0) {
            new UpdateDialog(SettingActivity.this, sysVersion, new CancelDialogI() {
                @Override
                public void cancelDialog() {

                }
            });
        } else {
            ToastUtil.show(SettingActivity.this, "您使用的已经是最新版本");
        }

        //腾讯Bugly检查更新
        Beta.checkUpgrade();


    }

    @Override
    public void update(Observable observable, final Object data) {
        if ("logoutOut".equals(data)) {
            BBCUtil.clearData(SettingActivity.this);
            SDJumpUtil.goHomeActivity(SettingActivity.this, 0);
        } else if ("getUserAccountInfo".equals(data)) {
            userAccount = ((SettingPresenter) presenter).model.getUserAccount();
            // The info dot is hidden only when the address and signature are both non-empty and
            // the tags flag is true. An empty signature alone, for example, keeps it visible.
            if (!BBCUtil.isEmpty(userAccount.getAddress()) && !BBCUtil.isEmpty(userAccount.getSignature()) && userAccount.isIfTags()) {
                tvMineInfoDot.setVisibility(View.GONE);
            } else {
                tvMineInfoDot.setVisibility(View.VISIBLE);
            }

            if (userAccount != null) {
                if (userAccount.isIfWxBind()) {
                    tv_mine_bindwxvalue.setText("已绑定");
                } else {
                    tv_mine_bindwxvalue.setText("未绑定");
                }
            }

            SuDianApp.getInstance().getSpUtil();
            // The phone label depends on the phone number stored in preferences, not on any field
            // of userAccount.
            if (!BBCUtil.isEmpty(PreferencesUtil.getString(this, "phoneNumber"))) {
                tv_mine_bindpvalue.setText("已绑定");
            } else {
                tv_mine_bindpvalue.setText("未绑定");
            }

            // When the account has a password, the isInitUsePwd flag is also set, as
            // SetPwdActivity does after success, and the label offers "change" instead of "set".
            if (userAccount.isIfHavSetPwd()) {
                MMKVUtil.putBoolean("isInitUsePwd", true);
                tv_mine_pwd.setText("修改登录密码");
            } else {
                tv_mine_pwd.setText("设置登录密码");
            }


        } else if ("reqVersion".equals(data)) {
            sysVersion = ((SettingPresenter) presenter).model.getSys();
            // A newer version shows its number in the primary text color; otherwise the "latest
            // version" text is shown in the secondary color.
            if (sysVersion.getUpdateFlag() > 0) {
                tv_mine_updatevalue.setText("发现新版本V" + sysVersion.getVerValue());
                tv_mine_updatevalue.setTextColor(getResources().getColor(R.color.colorBlackText));
            } else {
                tv_mine_updatevalue.setText("已是最新版本");
                tv_mine_updatevalue.setTextColor(getResources().getColor(R.color.colorBlackText2));

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // An empty result array, as when the permission request is interrupted, is ignored.
            if (grantResults == null || grantResults.length == 0) {
                return;
            }
            // Only one permission is requested, so only the first result is checked, and a denial
            // shows a toast.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //未获取到权限
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this on every resume means that labels changed on screens opened from here are
        // refreshed when the user comes back.
        showWaitDialog();
        presenter.getUserAccountInfo();

        // The about dot stays visible until goMineAbout stores IS_CLICK_ABOUT; the default of
        // false means the dot shows on first use.
        if (!MMKVUtil.getBoolean("IS_CLICK_ABOUT", false)) {
            tv_about_info_dot.setVisibility(View.VISIBLE);
        } else {
            tv_about_info_dot.setVisibility(View.GONE);
        }
    }

}
