/*
 * Shows the user's in-house purchase product library as a sortable, searchable list, and lets them
 * add or remove products in that list. User actions such as a tab tap, a search or returning to
 * the screen set the shared filter fields (sortType, orderType, name, ifAddWithInBuy) and call
 * refreshData, which asks InbuyPresenter for the first page. The presenter reports back through
 * update() with a string key naming the finished request, and update() rebuilds or refreshes the
 * adapter or the empty-state views. Later pages are requested through the Handler that the adapter
 * receives, and they reuse the same filter fields.
 */
package com.ellanor.sudian.ui.inbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuyMyProductAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 内购我的商品库
 */

public class InBuyMyProductListActivity extends BaseLangActivity<InbuyPresenter> {
    @BindView(R.id.et_search)
    CleanableEditText etSearch;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.tv_order_inbuy_price)
    TextView tvOrderInbuyPrice;
    @BindView(R.id.iv_inbuy_price_arrow_up)
    ImageView ivInbuyPriceArrowUp;
    @BindView(R.id.iv_inbuy_price_arrow_down)
    ImageView ivInbuyPriceArrowDown;
    @BindView(R.id.tv_order_commission)
    TextView tvOrderCommission;
    @BindView(R.id.iv_commission_arrow_up)
    ImageView ivCommissionArrowUp;
    @BindView(R.id.iv_commission_arrow_down)
    ImageView ivCommissionArrowDown;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.iv_stock_arrow_up)
    ImageView ivStockArrowUp;
    @BindView(R.id.iv_stock_arrow_down)
    ImageView ivStockArrowDown;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.iv_sales_volume_arrow_up)
    ImageView ivSalesVolumeArrowUp;
    @BindView(R.id.iv_sales_volume_arrow_down)
    ImageView ivSalesVolumeArrowDown;
    @BindView(R.id.tv_add_to_inbuy)
    TextView tvAddToInbuy;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_nodata_reload)
    TextView tvNodataReload;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * 价格是否升序
     */
    private boolean upPrice;
    /**
     * 销量是否升序
     */
    private boolean upSales;
    /**
     * 库存是否升序
     */
    private boolean upStock;
    /**
     * 为"1"时只看加入内购清单的商品
     */
    private String ifAddWithInBuy;
    /**
     * 是否只看加入内购清单的商品
     */
    private boolean ifAdd;
    /**
     * 提成升序降序
     */
    private boolean upCommission = true;
    /**
     * Sort column sent to the presenter: "1" price, "2" commission, "3" sales volume, "4" stock,
     * and "" when the only filter is the added-items toggle.
     */
    private String sortType;
    /**
     * Trimmed search keyword. It is set by the search button and cleared to "" when the search box
     * is emptied.
     */
    private String name;
    /**
     * Sort direction set by setTabVisable: "1" when the active column's flag is true (ascending),
     * "2" when false, and "" for the added-items filter.
     */
    private String orderType;
    /**
     * Built on the first non-empty list response and reused after that, so later responses only
     * call notifyDataSetChanged on it.
     */
    private InBuyMyProductAdapter adapter;
    /**
     * Read from the launching Intent's "withinBuyId" extra. It is sent with every list request and
     * also handed to the adapter.
     */
    private String withinBuyId;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;

    /**
     * Loads the next page when it receives a message whose what is 1, using the current filters
     * and true as the load-more flag. It is passed to the adapter, so paging is driven from there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The presenter's haveMore flag gates the request, so the last page never triggers
                // another call.
                if (presenter != null && presenter.haveMore) {
                    presenter.reqMyInbuyProductList(ifAddWithInBuy, name, orderType, sortType, true, withinBuyId);
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_in_buy_product_list;
    }

    @Override
    public void initView() {
        initTitleBar("我的内购商品库");
        setStatusBar(1, R.color.colorRedMain);
        ivNoData.setImageResource(R.mipmap.cart_empty);
        tvNoData.setText("您的内购商品库中暂无该商品");
        tvNodataReload.setText("在素店中搜索该商品");
        tvNodataReload.setTextColor(getResources().getColor(R.color.colorRedMain));
        tvNodataReload.setBackgroundResource(R.drawable.bg_rect_stroke_red17);
        rlNodata.setBackgroundResource(R.color.colorBackGroud);
        tvNoData.setVisibility(View.VISIBLE);
        tvNodataReload.setVisibility(View.VISIBLE);
        // Only afterTextChanged is used. It reacts when the box becomes empty, for example through
        // the clear control of CleanableEditText.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text resets name to "", so the next request no longer filters by
                // keyword.
                if (s.length() == 0) {
                    name = "";
                    initData();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }

    @Override
    public void initData() {
        // getIntent can return null, and then withinBuyId stays null.
        Intent intent = getIntent();
        if (intent != null) {
            withinBuyId = intent.getStringExtra("withinBuyId");
        }
    }


    /**
     * True only between a search-button tap and the next list response. It picks the "no such
     * product" empty state with the search-in-store button.
     */
    private boolean isSearch;

    @Override
    public void update(Observable o, Object arg) {
        if ("reqMyInbuyProductList".equals(arg)) {
            // The model is cast to SearchModel to reach the product list. A null or empty list
            // goes to the empty-state branch.
            if (((SearchModel) ((InbuyPresenter) presenter).model).getGoodBeanList() != null
                    && ((SearchModel) ((InbuyPresenter) presenter).model).getGoodBeanList().size() > 0) {
                rlNodata.setVisibility(View.GONE);
                // The adapter is built over the list returned the first time. Later results only
                // appear if the model refills that same list instance.
                if (adapter == null) {
                    adapter = new InBuyMyProductAdapter(this, ((SearchModel) ((InbuyPresenter) presenter).model).getGoodBeanList(), handler, 1, 0, presenter);
                    adapter.setWithinBuyId(withinBuyId);
                    lvList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                ll_tab.setVisibility(View.VISIBLE);
            } else {
                // There are two empty states. After a search, the tab bar is hidden and the button
                // that opens the store search stays visible. Otherwise a generic message shows,
                // and the tab bar stays visible only if a sort or filter tab was used.
                rlNodata.setVisibility(View.VISIBLE);
                if (isSearch) {
                    ll_tab.setVisibility(View.GONE);
                    tvNoData.setText("您的内购商品库中暂无该商品");
                    tvNodataReload.setVisibility(View.VISIBLE);
                } else {
                    if (isShaixuan) {
                        ll_tab.setVisibility(View.VISIBLE);
                    } else {
                        ll_tab.setVisibility(View.GONE);
                    }
                    tvNoData.setText("您的内购商品库中暂无商品");
                    tvNodataReload.setVisibility(View.GONE);
                }
            }
            // Reset after every list response, so a later refresh from onResume or a tab does not
            // show the search-specific empty state.
            isSearch = false;
        } else if ("reqInbuyGoodDel".equals(arg)) {//删除点击内购商品
            if (this.adapter == null) {
                return;
            }

            // The model's tag position picks the row the request was about. Only that item's added
            // flag changes, with no reload.
            int postion = ((InbuyPresenter) presenter).model.getTagPostion();
            GoodBean goodBean = (GoodBean) adapter.getItem(postion);
            goodBean.setIfAddWithInBuy(false);
            adapter.notifyDataSetChanged();
        } else if ("reqInbuyKunGoodDel".equals(arg)) {//删除内购商品
            refreshData();
        } else if ("reqNowInbuyAdd".equals(arg)) {//添加内购商品
            // Any toast text from the server is shown before the adapter check, so the message
            // appears even when no list is displayed yet.
            InbuyAddInfoBean inbuyAddInfoBean = ((InbuyPresenter) presenter).model.getInbuyAddInfoBean();
            if (inbuyAddInfoBean != null) {
                if (!BBCUtil.isEmpty(inbuyAddInfoBean.getToast())) {
                    ToastUtil.show(this, inbuyAddInfoBean.getToast());
                }
                if (this.adapter == null) {
                    return;
                }
                // Type 0 means success. Only then is the tagged row marked as added. Any other
                // type leaves the row unchanged.
                if (inbuyAddInfoBean.getType() == 0) {//(0:成功,1:失败)
                    int postion = ((InbuyPresenter) presenter).model.getTagPostion();
                    GoodBean goodBean = (GoodBean) adapter.getItem(postion);
                    goodBean.setIfAddWithInBuy(true);
                    adapter.notifyDataSetChanged();
                }
            }


        }
    }

    /**
     * Resets every tab header to black, highlights the one matching sortType in red and derives
     * orderType from that column's flag. It then marks that a tab was used and reloads the list.
     * For example, sortType "1" with upPrice true gives orderType "1" and a red up arrow on the
     * price tab.
     */
    private void setTabVisable() {
        //标题栏
        tvOrderInbuyPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
        ivInbuyPriceArrowUp.setImageResource(R.mipmap.order_black_up);
        ivInbuyPriceArrowDown.setImageResource(R.mipmap.order_black_down);
        tvOrderCommission.setTextColor(getResources().getColor(R.color.colorBlackText3));
        ivCommissionArrowUp.setImageResource(R.mipmap.order_black_up);
        ivCommissionArrowDown.setImageResource(R.mipmap.order_black_down);
        tvStock.setTextColor(getResources().getColor(R.color.colorBlackText3));
        ivStockArrowUp.setImageResource(R.mipmap.order_black_up);
        ivStockArrowDown.setImageResource(R.mipmap.order_black_down);
        tvSalesVolume.setTextColor(getResources().getColor(R.color.colorBlackText3));
        ivSalesVolumeArrowUp.setImageResource(R.mipmap.order_black_up);
        ivSalesVolumeArrowDown.setImageResource(R.mipmap.order_black_down);
        tvAddToInbuy.setTextColor(getResources().getColor(R.color.colorBlackText3));

        if ("1".equals(sortType)) {
            tvOrderInbuyPrice.setTextColor(getResources().getColor(R.color.colorRedMain));
            if (upPrice) {
                orderType = "1";
                ivInbuyPriceArrowUp.setImageResource(R.mipmap.order_red_up);
            } else {
                orderType = "2";
                ivInbuyPriceArrowDown.setImageResource(R.mipmap.order_red_down);
            }
        } else if ("2".equals(sortType)) {
            tvOrderCommission.setTextColor(getResources().getColor(R.color.colorRedMain));
            if (upCommission) {
                orderType = "1";
                ivCommissionArrowUp.setImageResource(R.mipmap.order_red_up);
            } else {
                orderType = "2";
                ivCommissionArrowDown.setImageResource(R.mipmap.order_red_down);
            }
        } else if ("3".equals(sortType)) {
            tvSalesVolume.setTextColor(getResources().getColor(R.color.colorRedMain));
            if (upSales) {
                orderType = "1";
                ivSalesVolumeArrowUp.setImageResource(R.mipmap.order_red_up);
            } else {
                orderType = "2";
                ivSalesVolumeArrowDown.setImageResource(R.mipmap.order_red_down);
            }
        } else if ("4".equals(sortType)) {
            tvStock.setTextColor(getResources().getColor(R.color.colorRedMain));
            if (upStock) {
                orderType = "1";
                ivStockArrowUp.setImageResource(R.mipmap.order_red_up);
            } else {
                orderType = "2";
                ivStockArrowDown.setImageResource(R.mipmap.order_red_down);
            }
        } else {
            // This branch covers the added-items toggle. When ifAddWithInBuy is "1" the tab is
            // highlighted and orderType is cleared.
            if (!BBCUtil.isEmpty(ifAddWithInBuy)) {
                orderType = "";
                tvAddToInbuy.setTextColor(getResources().getColor(R.color.colorRedMain));
            }
        }
        // Lets update() keep the tab bar visible on an empty result, so the user can change the
        // filter again.
        isShaixuan = true;
        refreshData();
    }

    /**
     * Each sort tab flips its own direction flag, resets the other flags and the added-items
     * filter, sets sortType and calls setTabVisable. The other buttons handle search.
     */
    @OnClick({R.id.tv_nodata_reload, R.id.tv_search_btn, R.id.ll_inbuy_price, R.id.ll_commission, R.id.ll_sales_volume, R.id.ll_stock, R.id.tv_add_to_inbuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the store-wide search with the typed keyword as extra "key". An empty keyword
            // only shows a toast.
            case R.id.tv_nodata_reload:
                name = etSearch.getText().toString().trim();
                if (BBCUtil.isEmpty(name)) {
                    ToastUtil.show(this, "请输入关键词");
                    return;
                }
                Intent intent = new Intent(this, InbuySearchResultActivity.class);
                intent.putExtra("key", name);
                ActivityUtil.getInstance().start(this, intent);
                break;
            case R.id.tv_search_btn:
                etSearch.clearFocus();
                // Any failure while hiding the keyboard is ignored, so the search still runs.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                } catch (Exception e) {

                }

                name = etSearch.getText().toString().trim();
                // Set before refreshData so the coming response can choose the search empty state.
                isSearch = true;
                refreshData();
                break;
            case R.id.ll_inbuy_price:
                // upPrice starts false, so the first tap flips it to true and sorts ascending
                // ("1"). A second tap sorts descending ("2").
                upPrice = !upPrice;
                upCommission = false;
                upStock = false;
                upSales = false;
                ifAdd = false;
                sortType = "1";
                ifAddWithInBuy = "";
                setTabVisable();

                break;
            case R.id.ll_commission:
                // upCommission starts true, so the first tap here gives false and a descending
                // order. After any other tab has reset it to false, a tap gives ascending.
                upCommission = !upCommission;
                upPrice = false;
                upStock = false;
                upSales = false;
                ifAdd = false;
                sortType = "2";
                ifAddWithInBuy = "";
                setTabVisable();

                break;
            case R.id.ll_stock:
                upStock = !upStock;
                upCommission = false;
                upPrice = false;
                upSales = false;
                ifAdd = false;
                sortType = "4";
                ifAddWithInBuy = "";
                setTabVisable();

                break;
            case R.id.ll_sales_volume:
                upSales = !upSales;
                upCommission = false;
                upStock = false;
                upPrice = false;
                ifAdd = false;
                sortType = "3";
                ifAddWithInBuy = "";
                setTabVisable();

                break;

            // Toggles the filter that shows only items already in the in-house purchase list. It
            // clears the sort column and every direction flag, so turning it off sends an empty
            // sortType and an empty filter.
            case R.id.tv_add_to_inbuy:
                ifAdd = !ifAdd;
                upCommission = false;
                upStock = false;
                upSales = false;
                upPrice = false;
                sortType = "";
                if (ifAdd) {
                    ifAddWithInBuy = "1";
                } else {
                    ifAddWithInBuy = "";
                }
                setTabVisable();

                break;
        }
    }

    /**
     * Reloads the first page every time the screen comes back, so adds or removes made on other
     * screens show up here.
     */
    @Override
    protected void onResume() {
        refreshData();
        super.onResume();
    }

    /**
     * Leaving always reports RESULT_OK to the caller, with no result data.
     */
    @Override
    protected void goBack() {
        //退出时返回成功
        ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
    }

    private List<GoodBean> getGoodBeanList() {
        List<GoodBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new GoodBean());
        }
        return list;
    }

    /**
     * Set once any sort or filter tab is used, and never cleared here. It keeps the tab bar
     * visible when the list is empty outside a search.
     */
    private boolean isShaixuan;

    /**
     * Shows the wait dialog and requests the first page with the current filters, passing false as
     * the load-more flag, unlike the paging Handler.
     */
    public void refreshData() {
        this.showWaitDialog();
        presenter.reqMyInbuyProductList(ifAddWithInBuy, name, orderType, sortType, false, withinBuyId);
    }


    /**
     * After the base class handles a network retry, the list is requested again with the current
     * filters.
     */
    @Override
    public void refreshNet() {
        super.refreshNet();
        refreshData();
    }
}
