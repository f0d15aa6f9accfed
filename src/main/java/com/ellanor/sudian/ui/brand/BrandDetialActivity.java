/*
 * Brand detail screen: a collapsing header with the brand's logo, name, sales count and story,
 * above a list of the brand's goods. initData reads the brand id and the inbuy flag from the
 * intent, then fires the brand-detail request and the first page of goods in parallel. Results
 * come back through update() keyed by a string naming the request. The goods list uses
 * CommonProductAdapter2 or, in inbuy mode, InBuyCommonAdapter. Both adapters post load-more and
 * share messages to the handler field. The sort tabs rewrite sort, order and upPrice and then
 * re-request page one, so these three fields hold the only sort state.
 */
package com.ellanor.sudian.ui.brand;

import android.content.Intent;
import android.os.Build;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CommonProductAdapter2;
import com.ellanor.sudian.adapter.InBuyCommonAdapter;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.BrandCategoryModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.BrandCategoryPresenter;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.InBuyPriceTipDailog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 品牌详情：品牌logo、名称、销量、品牌故事(可展开)，下面是该品牌的商品，可按综合、销量、利润、价格排序。
 * 从内购分类进来时(fromInbuy)商品列表是内购的。
 */
public class BrandDetialActivity extends BaseLangActivity<BrandCategoryPresenter> {

    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.lang_tv_title)
    TextView lang_tv_title;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.lang_iv_right)
    ImageView lang_iv_right;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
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
    @BindView(R.id.rv_list)
    RecyclerView rvHomeOrder;
    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_brand_story)
    TextView tvBrandStory;
    @BindView(R.id.tv_extend)
    TextView tvExtend;
    @BindView(R.id.iv_extend)
    ImageView ivExtend;
    @BindView(R.id.tab)
    LinearLayout tab;
    @BindView(R.id.m_statusBar2)
    View mStatusBar;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_back_to_top)
    ImageView iv_back_to_top;

    /**
     * Brand id taken from the intent, 0 when the extra is missing. It is sent as a string to the
     * detail and share requests and as a number in the goods query.
     */
    private long id;
    private boolean fromInbuy;
    private String withinBuyId;
    private String classifyId;
    /**
     * 1:会员(显示利润排序) 0:普通
     */
    private int type;
    /**
     * Starts at "zh", the same value the tv_up_new tab sets, which is why initView makes tvUpNew
     * bold before any tap.
     */
    private String sort = "zh";
    private String order = "";
    /**
     * Price direction for the price tab. Each price tap flips it, and every other tab resets it to
     * false, so the first price tap after another tab always sends order "1".
     */
    private boolean upPrice;
    /**
     * 品牌故事是否展开
     */
    private boolean isExtend;
    /**
     * Running sum of negated scroll deltas since the last backTop. Scrolling down makes it
     * negative, so its absolute value measures how far the list is from the top.
     */
    private int totalDy = 0;

    private CommonProductAdapter2 adapter;
    private InBuyCommonAdapter adapter2;
    /**
     * Profit from the last share message (handler case 10), attached to the ShareBean before the
     * goods share dialog opens.
     */
    private double profit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detial;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandCategoryPresenter(this, BrandCategoryModel.class);
    }

    @Override
    public void initView() {
        initLoading();
        // The status-bar spacer stays hidden below KitKat. On KitKat and later the status bar is
        // made translucent and the spacer is sized to its height, so the header does not slide
        // under it.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
            params.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(params);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
        // Bold matches the default sort "zh", which belongs to this tab.
        tvUpNew.getPaint().setFakeBoldText(true);
        // The compact title bar starts hidden because the header starts fully expanded. The offset
        // listener below takes over from here.
        rl_top.setVisibility(View.GONE);
        lang_iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        //收起后显示标题栏
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRange = appBarLayout.getTotalScrollRange();
                // The compact bar swaps in once the header is at least half collapsed. For
                // example, with a range of 400 and an offset of -200 (200 >= 200) rl_top shows.
                // The scrollRange > 0 check keeps a non-collapsing header (0 >= 0) from triggering
                // the swap.
                if (scrollRange > 0 && Math.abs(verticalOffset) >= scrollRange / 2) {
                    rl_top.setVisibility(View.VISIBLE);
                    ll_top.setVisibility(View.GONE);
                } else {
                    rl_top.setVisibility(View.GONE);
                    ll_top.setVisibility(View.VISIBLE);
                }
            }
        });

        // The empty-state text and image are set once here. Only the visibility of rl_nodata
        // changes later, inside update().
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂无相关商品噢～");
        iv_no_data.setImageResource(R.mipmap.cart_empty);

        rvHomeOrder.setLayoutManager(new LinearLayoutManager(this));
        rvHomeOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when the list scrolls down, so totalDy goes negative. Only its
                // absolute value is compared.
                totalDy -= dy;
                // The back-to-top button appears only after scrolling more than one screen height.
                // For example, with a 1920 px display it shows after 1921 px of travel and hides
                // again when the list comes back within that distance.
                if (Math.abs(totalDy) > BBCUtil.getDisplayHeight(BrandDetialActivity.this)) {
                    iv_back_to_top.setVisibility(View.VISIBLE);
                } else {
                    iv_back_to_top.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With no intent the defaults hold: id 0, not inbuy, with no withinBuyId or classifyId.
        if (intent != null) {
            id = intent.getLongExtra("id", 0);
            fromInbuy = intent.getBooleanExtra("fromInbuy", false);
            withinBuyId = intent.getStringExtra("withinBuyId");
            classifyId = intent.getStringExtra("classifyId");
        }
        // type also goes to CommonProductAdapter2 and to the share dialogs. The profit tab is only
        // reachable when type is 1.
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
            tvProfit.setVisibility(View.VISIBLE);
        } else {
            type = 0;
            tvProfit.setVisibility(View.GONE);
        }
        // The detail and goods requests are sent back to back without waiting. Each result is
        // handled on its own by update().
        showWaitDialog();
        presenter.reqBrandDetail(id + "", fromInbuy ? 1 : 0);
        reqGoodList(false);
    }

    /**
     * 该品牌的商品
     */
    private void reqGoodList(boolean isLoadMore) {
        // Builds the goods query. brandId is always sent. The sort and order fields pick the
        // ranking, and isLoadMore false asks for the first page.
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", id);
        // In inbuy mode withinBuyId goes into params only when it is non-empty, but it is always
        // passed to the inbuy request as its own argument.
        if (fromInbuy) {
            if (!BBCUtil.isEmpty(withinBuyId)) {
                params.put("withinBuyId", withinBuyId);
            }
            presenter.reqInbuySolrByParam(params, sort, order, isLoadMore, withinBuyId);
        } else {
            presenter.reqSolrByParam(params, sort, order, isLoadMore);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Each branch reads the value the presenter just stored on the shared model. arg is the
        // name of the request that finished, and unknown values are ignored.
        SearchModel model = presenter.model;
        if ("reqBrandDetail".equals(arg)) {
            Brand brand = model.getBrandDetail();
            // A null brand leaves the header as it was.
            if (brand == null) {
                return;
            }
            lang_tv_title.setText(brand.getBrandName());
            tvBrandName.setText(brand.getBrandName());
            ImageLoadUtils.doLoadImageUrlFitCenter(ivBrandLogo, brand.getBrandLogo());
            tvSaleNum.setText("已售" + brand.getSaleNum() + "件");
            tvBrandStory.setText(brand.getBrandStory());
            // New brand data always starts with the story collapsed to two lines.
            isExtend = false;
            showStory();
        } else if ("reqSolrByParam".equals(arg)) {
            List<GoodBean> goodBeans = model.getGoodBeanList();
            // The adapter is built once, around the list from the first response. Later responses,
            // including load-more pages and re-sorts, only call notifyDataSetChanged on it.
            if (adapter == null) {
                adapter = new CommonProductAdapter2(this, goodBeans, handler, 0);
                adapter.setType(type);
                rvHomeOrder.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The empty view shows whenever the current list has no items, for example after a
            // sort that returns nothing.
            rl_nodata.setVisibility(goodBeans.size() > 0 ? View.GONE : View.VISIBLE);
        } else if ("reqInbuySolrByParam".equals(arg)) {
            List<GoodBean> goodBeans = model.getGoodBeanList();
            // The inbuy adapter also gets the presenter and both inbuy ids, so its rows can send
            // their own inbuy requests. Their results come back here as reqNowInbuyAdd, addToInbuy
            // and reqInbuyGoodDel.
            if (adapter2 == null) {
                adapter2 = new InBuyCommonAdapter(this, goodBeans, presenter, 1, handler, 0);
                adapter2.setWithinBuyId(withinBuyId);
                adapter2.setClassifyId(classifyId);
                rvHomeOrder.setAdapter(adapter2);
            } else {
                adapter2.notifyDataSetChanged();
            }
            rl_nodata.setVisibility(goodBeans.size() > 0 ? View.GONE : View.VISIBLE);
        } else if ("reqShareGoodInfo".equals(arg)) {
            ShareBean shareBean = model.getShareBean();
            if (shareBean != null) {
                // The stored profit replaces whatever profit the server put in the ShareBean.
                shareBean.setProfit(profit);
                new CommonShareDialog(this, shareBean, type, false);
            }
        } else if ("reqShareInfo".equals(arg)) {
            ShareBean shareBean = model.getShareBean();
            if (shareBean != null) {
                new CommonShareDialog(this, shareBean, type, false);
            }
        } else if ("reqNowInbuyAdd".equals(arg)) {
            InbuyAddInfoBean inbuyAddInfoBean = model.getInbuyAddInfoBean();
            if (inbuyAddInfoBean == null) {
                return;
            }
            // The server toast is shown even when there is no inbuy adapter or no matching row to
            // update.
            if (!BBCUtil.isEmpty(inbuyAddInfoBean.getToast())) {
                ToastUtil.show(this, inbuyAddInfoBean.getToast());
            }
            if (adapter2 == null) {
                return;
            }
            // getPos is the row the adapter last acted on. That row's GoodBean is changed in place
            // and redrawn, with no list reload.
            GoodBean goodBean = adapter2.getItem(adapter2.getPos());
            if (goodBean == null) {
                return;
            }
            //0:加入了内购单 1:加入了选品库
            if (inbuyAddInfoBean.getType() == 0) {
                goodBean.setWithinbuyState(1);
            } else if (inbuyAddInfoBean.getType() == 1) {
                goodBean.setInWithinbuyLib(true);
            }
            adapter2.notifyDataSetChanged();
        } else if ("addToInbuy".equals(arg)) {
            if (adapter2 == null) {
                return;
            }
            // Only the library flag is set here. The inbuy state is left as it was.
            GoodBean goodBean = adapter2.getItem(adapter2.getPos());
            if (goodBean == null) {
                return;
            }
            goodBean.setInWithinbuyLib(true);
            adapter2.notifyDataSetChanged();
        } else if ("reqInbuyGoodDel".equals(arg)) {
            if (adapter2 == null) {
                return;
            }
            GoodBean goodBean = adapter2.getItem(adapter2.getPos());
            if (goodBean == null) {
                return;
            }
            // State 0 is the value the reqNowInbuyAdd branch overwrites with 1, so deleting undoes
            // that mark.
            goodBean.setWithinbuyState(0);
            adapter2.notifyDataSetChanged();
        } else if ("reqInbuyRoyaltyTips".equals(arg)) {
            // The tip dialog is opened with an empty string as its fourth argument.
            InbuyRoyaltyTipBean tipBean = model.getInbuyRoyaltyTipBean();
            if (tipBean != null) {
                new InBuyPriceTipDailog(this, tipBean.getTitle(), tipBean.getContent(), "", tipBean.getExplain());
            }
        }
    }

    /**
     * 0:加载更多 10:分享商品 20:内购利润说明
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what codes come from the adapters, which get this handler in their constructors.
            // Unknown codes fall through to super.
            switch (msg.what) {
                case 0:
                    // Load-more is dropped once the presenter reports no further pages, so
                    // scrolling past the end sends nothing.
                    if (presenter.haveMore) {
                        reqGoodList(true);
                    }
                    break;
                case 10:
                    Bundle data = msg.getData();
                    // The message bundle carries the profit and goodsId. The profit is kept for
                    // the share result, and the goodsId is stringified for the request.
                    profit = data.getDouble("profit");
                    showWaitDialog();
                    presenter.reqShareInfo(data.get("goodsId").toString(), "4");
                    break;
                case 20:
                    showWaitDialog();
                    // For case 20, msg.obj must be a String, or the cast fails.
                    presenter.reqInbuyRoyaltyTips((String) msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.tv_hot_sale, R.id.tv_profit, R.id.tv_up_new, R.id.ll_price})
    public void onViewClicked(View view) {
        // All four tabs are recolored and re-bolded on every tap, so exactly one tab ends red and
        // bold.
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
        // Both arrows are reset to black first. Only the price branch then paints one of them red.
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
                // Worked sequence: first price tap gives upPrice true, order "1" and a red up
                // arrow. A second tap gives false, order "2" and a red down arrow. A third tap
                // gives "1" again.
                if (upPrice) {
                    ivArrowUp.setImageResource(R.mipmap.order_red_up);
                    order = "1";
                } else {
                    ivArrowDown.setImageResource(R.mipmap.order_red_down);
                    order = "2";
                }
                break;
        }
        // Every tab change reloads page one with the new sort.
        showWaitDialog();
        reqGoodList(false);
        // The list jumps to the top because the new results replace the old ones from position 0.
        backTop();
    }

    /**
     * 品牌故事展开、收起
     */
    @OnClick(R.id.ll_extend)
    public void onViewClicked() {
        // The story toggles on each tap of ll_extend and keeps its state until new brand data
        // resets it.
        isExtend = !isExtend;
        showStory();
    }

    private void showStory() {
        if (isExtend) {
            // Integer.MAX_VALUE removes the line cap so the whole story shows. The arrow is turned
            // 180 degrees to point the other way.
            tvBrandStory.setMaxLines(Integer.MAX_VALUE);
            tvExtend.setText("收起");
            ivExtend.setRotation(180);
        } else {
            // Collapsed view: at most two lines of the story.
            tvBrandStory.setMaxLines(2);
            tvExtend.setText("展开");
            ivExtend.setRotation(0);
        }
    }

    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
        // The scroll counter is reset along with the jump, so the button logic measures distance
        // from the top again.
        totalDy = 0;
        rvHomeOrder.scrollToPosition(0);
        iv_back_to_top.setVisibility(View.GONE);
    }

    @OnClick({R.id.lang_iv_back, R.id.ll_back})
    public void gotoBack() {
        goBack();
    }

    /**
     * 分享品牌
     */
    @OnClick(R.id.iv_right)
    public void share() {
        showWaitDialog();
        // Shares the brand itself, using the brand id and type code "20". The result arrives in
        // update() as reqShareInfo, which opens the dialog without setting a profit.
        presenter.reqShareInfo(id + "", "20");
    }

    @Override
    public void refreshNet() {
        // Re-sends the same two requests as initData, using the id and flags already read. The
        // intent is not read again, and the current sort is kept.
        super.refreshNet();
        showWaitDialog();
        presenter.reqBrandDetail(id + "", fromInbuy ? 1 : 0);
        reqGoodList(false);
    }
}
