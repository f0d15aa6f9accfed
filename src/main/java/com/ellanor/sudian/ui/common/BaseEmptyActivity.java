/*
 * Shows a placeholder screen with a title bar and an empty-cart image. When the user goes back, it
 * opens the home activity instead of the base class's usual back handling.
 */
package com.ellanor.sudian.ui.common;

import android.widget.ImageView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

public class BaseEmptyActivity extends BaseLangActivity {

    @BindView(R.id.iv_no_data)
    ImageView  iv_no_data;

    @Override
    public void initView() {
        initTitleBar(true, "该数据已不存在");
        iv_no_data.setImageResource(R.mipmap.cart_empty);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void goBack() {
        // goBack is overridden so that leaving this screen always routes to the home activity
        // through SDJumpUtil.
        SDJumpUtil.goHomeActivity(this, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_empty;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void update(Observable o, Object arg) {

    }
}
