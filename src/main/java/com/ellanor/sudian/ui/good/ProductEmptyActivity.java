/*
 * Screen shown when a product no longer exists: it sets a fixed title with a back arrow and an
 * empty-cart image. Tapping the no-data text and going back both send the user to the home
 * activity instead of the previous screen.
 */
package com.ellanor.sudian.ui.good;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

public class ProductEmptyActivity extends BaseLangActivity {

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    @Override
    public void initView() {
        initTitleBar(true, "该商品已不存在");
        iv_no_data.setImageResource(R.mipmap.cart_empty);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_empty;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @OnClick(R.id.tv_no_data)
    public void goHome(){
        goBack();
    }

    @Override
    protected void goBack() {
        // Overriding back to jump home keeps the user from returning to the page that linked to
        // the missing product.
        SDJumpUtil.goHomeActivity(this, 0);
    }
}
