/*
 * Confirmation screen shown after account cancellation. initData wipes stored login data through
 * BBCUtil.clearData. Both the OK button and the back action go through goBack, which opens the
 * home activity rather than returning to the previous screens.
 */
package com.ellanor.sudian.ui.zxzh;

import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

// 账户注销成功页面：清除本地登录信息，返回即回首页
public class ZxSuccessActivity extends BaseLangActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_zx_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initTitleBar(true, "注销账户");
        TextView tv_success_tip = findViewById(R.id.tv_success_tip);
        tv_success_tip.setText("账户已注销成功");
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void initData() {
        //账户已注销，清除登录信息
        BBCUtil.clearData(this);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Overriding goBack sends title-bar back and the OK button to the same place: goHomeActivity
     * with argument 0.
     */
    @Override
    protected void goBack() {
        SDJumpUtil.goHomeActivity(this, 0);
    }
}
