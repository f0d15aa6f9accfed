/*
 * Shows a product list for a coupon, a coupon policy, or the limited-time special list, with a
 * sort bar and share actions. initData reads the ids and requests the first page through
 * reqDataLoad. Results come back to update keyed by request name, where the adapter is created
 * once and then refreshed. The adapter reports back through the handler: message 0 asks for the
 * next page and 10 shares a single product. The fields sort, order, upPrice and isLoad are shared
 * state between the tab clicks, the handler and update, and they decide both the request
 * parameters and how results are shown.
 */
package com.ellanor.sudian.ui.good;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellanor.sudian.BaseActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CommonProductAdapter2;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.SearchPresenter;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class ProductListActivity extends BaseActivity<SearchPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvHomeOrder;

    //综合排序
    @BindView(R.id.tv_up_new)
    TextView tvUpNew;

    //预计收益
    @BindView(R.id.tv_profit)
    TextView tvProfit;

    //热销
    @BindView(R.id.tv_hot_sale)
    TextView tvHotSale;

    //价格
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;

    @BindView(R.id.iv_arrow_up)
    ImageView ivArrowUp;

    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;

    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;

    private String title;

    /**
     * Flipped only by the price tab. The other tabs reset it to false, so the next price tap
     * starts ascending again.
     */
    private boolean upPrice; //是否按价格升序

    /**
     * Zero means the id is absent. couponId is checked before couponPolicyId, both when loading
     * and when sharing.
     */
    private long couponId;
    private long couponPolicyId;

    /**
     * Set when the handler requests another page. update then only notifies the adapter and does
     * not reattach it; a sort change clears it.
     */
    private boolean isLoad;//是否上拉加载

    private CommonProductAdapter2 adapter;

    /**
     * Holds the negative sum of scroll deltas, so scrolling down makes it negative; only its
     * absolute size is compared against the screen height.
     */
    private int totalDy = 0;//滚动Y轴距离

    private ShareBean shareBean;

    /**
     * Also passed to the adapter and the single-product share dialog, and it decides whether the
     * profit tab is shown.
     */
    private int type;//1 表示 BillVip 用户

    /**
     * Captured from a share message and attached to the share bean when the reqShareGoodInfo
     * result arrives in update.
     */
    private double profit;//预计收益

    @Override
    public void initView() {
        Intent intent = getIntent();

        // Matches the default sort "zh" below, so the first tab starts out highlighted in bold.
        tvUpNew.getPaint().setFakeBoldText(true);

        if (intent != null){
            title = intent.getStringExtra("title");
        }
        // The share button picks the share kind from whichever id is present: "2" for a coupon,
        // "3" for a coupon policy, and "18" with an empty id when neither is present.
        initTitleBar(true, title, R.mipmap.share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponId > 0) {
                    showWaitDialog();
                    presenter.reqShareInfo(couponId + "", "2");
                } else if (couponPolicyId > 0) {
                    showWaitDialog();
                    presenter.reqShareInfo(couponPolicyId + "", "3");
                } else {
                    //限时特价
                    showWaitDialog();
                    presenter.reqShareInfo("", "18");
                }
            }
        });

        initLoading();

        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }

        if (type == 1) {
            tvProfit.setVisibility(View.VISIBLE);
        } else {
            tvProfit.setVisibility(View.GONE);
        }

        rvHomeOrder.setLayoutManager(new LinearLayoutManager(this));

        rvHomeOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalDy -= dy;

                // Example: on a 1920-pixel display, scrolling down 2000 pixels makes totalDy
                // -2000, its absolute value exceeds 1920, and the back-to-top button appears;
                // scrolling back up 200 hides it again.
                if (Math.abs(totalDy) > BBCUtil.getDisplayHeight(ProductListActivity.this)){//高度判断
                    ivBackTop.setVisibility(View.VISIBLE);
                }else{
                    ivBackTop.setVisibility(View.GONE);
                }

            }
        });
    }

    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
        // scrollToPosition jumps without a matching run of dy deltas, so the running total is
        // zeroed here to keep the button logic in step with the list.
        totalDy = 0;
        rvHomeOrder.scrollToPosition(0);
        ivBackTop.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        // The ids are read here and not in initView. The share listener reads them at click time,
        // so it still sees these values.
        Intent intent = getIntent();
        if (intent != null){
            couponId = intent.getLongExtra("couponId", 0L);
            couponPolicyId = intent.getLongExtra("couponPolicyId", 0L);
        }
        showWaitDialog();
        reqDataLoad(false);
    }


    /**
     * The handler is passed to the adapter, which posts list and share events to it on the main
     * thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0://上拉加载
                    // The next page is requested only while the presenter reports more results.
                    // isLoad is set first so update appends by notifying the adapter.
                    if (((SearchPresenter)presenter).haveMore) {
                        isLoad = true;
                        reqDataLoad(true);
                    }
                    break;
                case 10://分享
                    Bundle bundle = msg.getData();
                    profit = bundle.getDouble("profit");
                    showWaitDialog();
                    // "4" selects a single-product share, and the goodsId in the bundle identifies
                    // the product.
                    presenter.reqShareInfo(bundle.get("goodsId").toString(), "4");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void update(Observable o, Object arg) {
        // Both list branches below follow the same rule: create the adapter on the first result,
        // notify it after a load-more, and reattach it after a fresh load so the RecyclerView lays
        // out its items again.
        if ("reqSolrByParam".equals(arg)){
            List list = ((SearchModel)(presenter.model)).getGoodBeanList();
            // The adapter is built once with the list reference from the first result; later
            // results rely on that same list being updated by the model.
            if (adapter == null){
                adapter = new CommonProductAdapter2(this, list, handler, 0);
                adapter.setType(type);
                rvHomeOrder.setAdapter(adapter);
            }else{
                if (isLoad){
                    adapter.notifyDataSetChanged();
                }else{
                    rvHomeOrder.setAdapter(adapter);
                }
            }
        }else if ("reqShareInfo".equals(arg)) {
            shareBean = presenter.model.getShareBean();
            // A null share bean shows nothing, and the wait dialog is left to other code.
            if (shareBean != null) {
                CommonShareDialog commonShareDialog = new CommonShareDialog(this, shareBean);
            }
        }else if ("reqShareGoodInfo".equals(arg)) {
            shareBean = presenter.model.getShareBean();
            if (shareBean != null) {
                // The profit saved from message 10 is copied onto the bean before the dialog is
                // built with the user type.
                shareBean.setProfit(profit);
                CommonShareDialog commonShareDialog = new CommonShareDialog(this, shareBean, type, false);
            }
        }else if ("reqSpecialList".equals(arg)){
            List list = ((SearchModel)(presenter.model)).getGoodBeanList();

            if (adapter == null){
                adapter = new CommonProductAdapter2(this, list, handler, 0);
                adapter.setType(type);
                rvHomeOrder.setAdapter(adapter);
            }else{
                if (isLoad){
                    adapter.notifyDataSetChanged();
                }else{
                    rvHomeOrder.setAdapter(adapter);
                }
            }
        }
    }

    @OnClick({R.id.tv_up_new, R.id.tv_profit,R.id.tv_hot_sale, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_up_new:
                tvUpNew.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));

                tvUpNew.getPaint().setFakeBoldText(true);
                tvProfit.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(false);

                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);

                upPrice = false;

                // Example: tapping this tab while sort is already "zh" skips the request, so no
                // reload happens.
                if (!"zh".equals(sort)){
                    sort = "zh";
                    order = "";
                    reqDataLoad(false);
                    isLoad = false;
                }
                break;
            case R.id.tv_profit:
                tvProfit.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));

                tvUpNew.getPaint().setFakeBoldText(false);
                tvProfit.getPaint().setFakeBoldText(true);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(false);

                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);

                upPrice = false;

                if (!"profit".equals(sort)){
                    sort = "profit";
                    order = "2";
                    reqDataLoad(false);
                    isLoad = false;
                }
                break;
            case R.id.tv_hot_sale:
                tvHotSale.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));

                tvUpNew.getPaint().setFakeBoldText(false);
                tvProfit.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(true);
                tvOrderPrice.getPaint().setFakeBoldText(false);

                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);

                upPrice = false;

                if (!"xl".equals(sort)){
                    sort = "xl";
                    order = "2";
                    reqDataLoad(false);
                    isLoad = false;
                }

                break;
            case R.id.ll_price:

                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvProfit.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));

                tvUpNew.getPaint().setFakeBoldText(false);
                tvProfit.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(true);

                // Example: the first price tap turns false into true and sends order "1"
                // (ascending); a second tap sends order "2" (descending). Price always reloads
                // because each tap changes the direction.
                upPrice = !upPrice;
                if (upPrice) {
                    ivArrowUp.setImageResource(R.mipmap.order_red_up);
                    ivArrowDown.setImageResource(R.mipmap.order_black_down);
                    /**
                     * 排序参数：
                     * sort=price&order=1 //价格升序
                     * sort=price&order=2 //价格降序
                     * sort=zh //综合
                     * sort=profit //预计收益
                     * sort=xl  //销量
                     */
                    sort = "price";
                    order = "1";

                } else {
                    ivArrowUp.setImageResource(R.mipmap.order_black_up);
                    ivArrowDown.setImageResource(R.mipmap.order_red_down);
                    sort = "price";
                    order = "2";
                }
                reqDataLoad(false);
                isLoad = false;
                break;
        }
    }

    /**
     * The defaults give the combined sort with no order, matching the tab made bold in initView.
     */
    private String sort = "zh";
    private String order = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the UMeng share SDK so share flows started from the dialogs
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshNet() {
        // A network retry reloads the first page with the current sort and order and leaves isLoad
        // unchanged.
        super.refreshNet();
        showWaitDialog();
        reqDataLoad(false);
    }

    public void reqDataLoad(boolean isLoadMode) {
        // isLoadMode false asks for the first page and true asks for the next. Coupon results go
        // through reqSolrByParam and the no-id case through reqSpecialList, matching the two list
        // branches in update.
        Map<String, Object> map = new HashMap<>();
        if (couponId > 0){
            map.put("couponId", couponId);
            ((SearchPresenter)presenter).reqSolrByParam(map, sort, order, isLoadMode);
        }else if (couponPolicyId > 0){
            map.put("couponPolicyId", couponPolicyId);
            ((SearchPresenter)presenter).reqSolrByParam(map, sort, order, isLoadMode);
        }else{
            // The title comes from the intent in initView; when it is empty, the special-list
            // screen gets a fixed title instead.
            if (BBCUtil.isEmpty(title)) {
                setTitle("限时特价");
            }
            presenter.reqSpecialList(sort, order, isLoadMode);
        }
    }
}
