/*
 * Standalone cart screen. It binds the same view set as CartFragment and passes those views to a
 * CartFragment.CartHelper, which holds all cart state. The activity's update(), click handlers and
 * refreshNet only forward to the helper. The helper is built in initView, after the views are
 * bound, because its constructor sets up the list adapter and the edit state at once.
 */
package com.ellanor.sudian.ui.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.local.PayModel;
import com.ellanor.sudian.presenter.PayPresenter;
import com.ellanor.sudian.ui.widget.swipe.SwipeListView;

import java.util.Observable;

/**
 * 购物车页(gotype 5、再次购买)，和首页购物车tab一样，逻辑在CartFragment.CartHelper
 */
public class CartActivity extends BaseLangActivity<PayPresenter> {

    @BindView(R.id.lv_carts)
    SwipeListView lvCarts;
    @BindView(R.id.lang_tv_right)
    TextView langTvRight;
    @BindView(R.id.ll_cart_info)
    LinearLayout llCartInfo;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.tv_discount_fee)
    TextView tv_discount_fee;
    @BindView(R.id.tv_tax_fee)
    TextView tvTaxFee;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_delete_all)
    TextView tvDeleteAll;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.ll_check_all)
    LinearLayout llCheckall;
    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;
    @BindView(R.id.ll_tip)
    LinearLayout ll_tip;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_nodata_reload)
    TextView tv_nodata_reload;

    private CartFragment.CartHelper cartHelper;
    /**
     * The first resume follows initData, which has already loaded the cart, so only later resumes
     * reload.
     */
    private boolean isFirstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initView() {
        initTitleBar(true, "购物车");
        initLoading();
        // The helper needs the presenter from initPresenter and the bound views. Its constructor
        // immediately sets the list adapter and the edit-mode visibility.
        cartHelper = new CartFragment.CartHelper(this, presenter, lvCarts, langTvRight, llCartInfo, tvSumPrice,
                tv_discount_fee, tvTaxFee, tvSettlement, tvDeleteAll, cbCheckAll, llCheckall, rl_bottom, ll_tip,
                rl_nodata, iv_no_data, tv_no_data, tv_nodata_reload);
    }

    @Override
    public void initData() {
        // The first load shows the wait dialog. Quiet reloads come from onResume.
        cartHelper.reqCart(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //从确认订单、登录回来，购物车可能变了
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        cartHelper.reqCart(false);
    }

    @Override
    public void update(Observable o, Object arg) {
        // All presenter results, including amounts and edits, go through the helper's string
        // dispatch.
        cartHelper.update(arg);
    }

    @OnClick(R.id.lang_tv_right)
    public void onViewClicked() {
        // Toggles between the totals/settle bar and the delete bar.
        cartHelper.changeEdit();
    }

    @OnClick({R.id.tv_settlement, R.id.tv_delete_all})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_settlement:
                cartHelper.goSettlement();
                break;
            case R.id.tv_delete_all:
                cartHelper.deleteChecked();
                break;
        }
    }

    @OnClick(R.id.tv_nodata_reload)
    public void goHome() {
        cartHelper.goHome();
    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        // A manual retry reloads with the wait dialog, like the first load.
        cartHelper.reqCart(true);
    }
}
