/*
 * Shows one country's products under a banner and lets the user sort them by tabs, with data
 * fetched through CountryPresenter. initData reads countryId, title and imgUrl from the intent,
 * sets up the search button and the member type, then asks for the first page. update() reacts to
 * the presenter's "reqSolrByParam" and "reqShareGoodInfo" notifications by filling the list or
 * opening the share dialog. The handler given to the adapter sends load-more and share requests
 * back into this activity. The fields sort, order and upPrice hold the current sort state that
 * every request uses.
 */
package com.ellanor.sudian.ui.country;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CommonProductAdapter2;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.CountryModel;
import com.ellanor.sudian.presenter.CountryPresenter;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 国家馆商品列表：国家馆banner图，下面是该国家的商品，可按综合、销量、利润、价格排序，右上角搜索该国家的商品。
 * 传入countryId(国家id)、title(国家馆名称)、imgUrl(banner图)。
 */
public class CountryProductListActivity extends BaseLangActivity<CountryPresenter> {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_hot_sale)
    TextView tvHotSale;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_up_new)
    TextView tvUpNew;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_list)
    RecyclerView rvHomeOrder;
    @BindView(R.id.lang_iv_right)
    ImageView lang_iv_right;

    private String countryId;
    /**
     * 1:会员(显示利润排序) 0:普通
     */
    private int type;
    /**
     * The start values "zh" with an empty order match the tv_up_new tab, which initView bolds at
     * launch.
     */
    private String sort = "zh";
    private String order = "";
    /**
     * Flips on every price tap. True sends order "1" and turns the up arrow red; false sends "2"
     * and turns the down arrow red.
     */
    private boolean upPrice;
    private CommonProductAdapter2 adapter;
    /**
     * Profit of the item being shared. It is saved from the handler message before the request and
     * attached to the ShareBean when the share info arrives.
     */
    private double profit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_product_list;
    }

    @Override
    public void initPresenter() {
        presenter = new CountryPresenter(this, CountryModel.class);
    }

    @Override
    public void initView() {
        initLoading();
        tvUpNew.getPaint().setFakeBoldText(true);
        //banner宽高比 750:350
        int width = BBCUtil.getDisplayWidth(this);
        ViewGroup.LayoutParams params = ivImage.getLayoutParams();
        params.width = width;
        // Keeps the 750:350 ratio by computing in double before truncating, e.g. width 1080 gives
        // (int) 504.0 = 504 px.
        params.height = (int) (width * 350.0 / 750.0);
        ivImage.setLayoutParams(params);
        rvHomeOrder.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String title = "";
        if (intent != null) {
            countryId = intent.getStringExtra("countryId");
            title = intent.getStringExtra("title");
            ImageLoadUtils.doLoadImageUrl(ivImage, intent.getStringExtra("imgUrl"));
        }
        initTitleBar(true, title, R.mipmap.search_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(CountryProductListActivity.this, SearchActivity.class);
                searchIntent.putExtra("fromCountry", true);
                searchIntent.putExtra("ifCountry", countryId);
                ActivityUtil.getInstance().start(CountryProductListActivity.this, searchIntent);
            }
        });
        // type must be set before the first update builds the adapter, because setType is only
        // called when the adapter is created. The share dialog also receives it.
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
            tvProfit.setVisibility(View.VISIBLE);
        } else {
            type = 0;
            tvProfit.setVisibility(View.GONE);
        }
        showWaitDialog();
        reqGoodList(false);
    }

    /**
     * 该国家的商品
     */
    private void reqGoodList(boolean isLoadMore) {
        // Params are rebuilt on each call with only countryId. Sort and order come from the
        // fields, so a load-more keeps the current tab's sort.
        Map<String, Object> params = new HashMap<>();
        params.put("countryId", countryId);
        presenter.reqSolrByParam(params, sort, order, isLoadMore);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqSolrByParam".equals(arg)) {
            List<GoodBean> goodBeans = presenter.model.getGoodBeanList();
            // The adapter is built once, around the list object returned by the first response.
            // Later responses only call notifyDataSetChanged, so they show whatever that same list
            // now holds.
            if (adapter == null) {
                adapter = new CommonProductAdapter2(this, goodBeans, handler, 0);
                adapter.setType(type);
                rvHomeOrder.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else if ("reqShareGoodInfo".equals(arg)) {
            ShareBean shareBean = presenter.model.getShareBean();
            // With a null share bean no dialog opens.
            if (shareBean != null) {
                shareBean.setProfit(profit);
                new CommonShareDialog(this, shareBean, type, false);
            }
        }
    }

    /**
     * 0:加载更多 10:分享商品
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Load-more messages are ignored once presenter.haveMore is false, so
                    // scrolling past the last page sends no request.
                    if (presenter.haveMore) {
                        reqGoodList(true);
                    }
                    break;
                case 10:
                    Bundle data = msg.getData();
                    // Profit is stored before the request so that update() can copy it onto the
                    // ShareBean. The "4" is passed through to reqShareInfo unchanged.
                    profit = data.getDouble("profit");
                    showWaitDialog();
                    presenter.reqShareInfo(data.get("goodsId").toString(), "4");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.tv_hot_sale, R.id.tv_profit, R.id.tv_up_new, R.id.ll_price})
    public void onViewClicked(View view) {
        // Every tap first paints all four tabs black and unbolded and resets both arrows to black,
        // then highlights only the tapped one. This way no earlier highlight is left behind.
        int red = getResources().getColor(R.color.colorRedMain);
        int black = getResources().getColor(R.color.colorBlackText3);
        tvHotSale.setTextColor(view.getId() == R.id.tv_hot_sale ? red : black);
        tvProfit.setTextColor(view.getId() == R.id.tv_profit ? red : black);
        tvUpNew.setTextColor(view.getId() == R.id.tv_up_new ? red : black);
        tvOrderPrice.setTextColor(view.getId() == R.id.ll_price ? red : black);
        tvHotSale.getPaint().setFakeBoldText(view.getId() == R.id.tv_hot_sale);
        tvProfit.getPaint().setFakeBoldText(view.getId() == R.id.tv_profit);
        tvUpNew.getPaint().setFakeBoldText(view.getId() == R.id.tv_up_new);
        tvOrderPrice.getPaint().setFakeBoldText(view.getId() == R.id.ll_price);
        ivArrowUp.setImageResource(R.mipmap.order_black_up);
        ivArrowDown.setImageResource(R.mipmap.order_black_down);
        switch (view.getId()) {
            case R.id.tv_hot_sale:
                upPrice = false;
                sort = "xl";
                order = "2";
                break;
            case R.id.tv_profit:
                upPrice = false;
                sort = "profit";
                order = "2";
                break;
            case R.id.tv_up_new:
                upPrice = false;
                sort = "zh";
                order = "";
                break;
            case R.id.ll_price:
                //价格每点一次换一次方向
                upPrice = !upPrice;
                sort = "price";
                if (upPrice) {
                    ivArrowUp.setImageResource(R.mipmap.order_red_up);
                    order = "1";
                } else {
                    ivArrowDown.setImageResource(R.mipmap.order_red_down);
                    order = "2";
                }
                break;
        }
        // A new sort reloads from the first page rather than appending. The list scrolls to the
        // top and the app bar expands so the banner shows again.
        showWaitDialog();
        reqGoodList(false);
        rvHomeOrder.scrollToPosition(0);
        appBar.setExpanded(true);
    }

    @Override
    public void refreshNet() {
        // Retrying after a network failure requests the first page again with the current sort and
        // order.
        super.refreshNet();
        showWaitDialog();
        reqGoodList(false);
    }
}
