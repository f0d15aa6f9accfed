/*
 * Shows a list of goods matching a search key, with tabs that change the sort, and a no-results
 * panel when the list is empty. The key, withinBuyId and classifyId come from the launching
 * Intent. Every query goes through presenter.reqInbuySolrByParam using the shared sort and order
 * fields. The presenter answers in update with a string tag that names the finished request. The
 * adapter reports row actions back through the handler, which either loads the next page or asks
 * for royalty tips.
 */
package com.ellanor.sudian.ui.inbuy;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuyCommonAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.widget.dialog.InBuyPriceTipDailog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class InbuySearchResultActivity extends BaseLangActivity<InbuyPresenter> {

    public static final int REQ_INBUY_ADD = 100;
    /**
     * Used in onViewClicked as the result code when the right-hand search icon closes this screen.
     */
    public static final int REQ_INBUYKU_ADD = 101;

    private InBuyCommonAdapter adapter;

    /**
     * Set in initData to 1 when BBCUtil.ifBillVip is true and to 0 otherwise.
     */
    private int type;
    /**
     * Holds the running negative sum of vertical scroll deltas since the last back-to-top; only
     * its absolute value is compared against the display height.
     */
    private int totalDy = 0;
    /**
     * Direction toggles for the royalty and price tabs, where true means order "1". upTicheng
     * starts true, so the first royalty click flips it to false and sorts with order "2".
     */
    private boolean upTicheng = true, upPrice;

    private String classifyId;
    private String withinBuyId;
    /**
     * key stays "" only if no Intent arrives; getStringExtra returns null for a missing extra, so
     * later code checks it with BBCUtil.isEmpty.
     */
    private String key = "";
    /**
     * "zh" with an empty order is the default sort, and clicking tv_up_new restores it; initView
     * bolds tvUpNew to match.
     */
    private String sort = "zh";
    private String order = "";

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.tv_hot_sale)
    TextView tvHotSale;
    @BindView(R.id.tv_tab_ticheng)
    TextView tv_tab_ticheng;
    @BindView(R.id.iv_tc_arrow_up)
    ImageView iv_tc_arrow_up;
    @BindView(R.id.iv_tc_arrow_down)
    ImageView iv_tc_arrow_down;
    @BindView(R.id.tv_up_new)
    TextView tvUpNew;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_search_result;
    }

    @Override
    public void initView() {
        mStatusBar.setVisibility(View.GONE);
        tvUpNew.getPaint().setFakeBoldText(true);
        // On API 19 and above the status bar is made translucent, and the placeholder view is
        // sized to the status bar height so the content starts below it; on older versions the
        // placeholder stays hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = mStatusBar.getLayoutParams();
            lp.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(lp);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
        initLoading();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Shows the back-to-top button once the scroll distance exceeds one screen height.
        // Example: on a 1920 px display, scrolling down a total of 2000 px gives totalDy = -2000,
        // and 2000 > 1920, so the button appears.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy = totalDy - dy;
                if (Math.abs(totalDy) > BBCUtil.getDisplayHeight(InbuySearchResultActivity.this)) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });
        // The no-results text and image are set once here; update only toggles rl_nodata.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("抱歉，搜不到您想要的结果");
        iv_no_data.setImageResource(R.mipmap.nosearch);
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }

    @Override
    public void initData() {
        // Reads the search inputs; each absent extra becomes null.
        Intent it = getIntent();
        if (it != null) {
            key = it.getStringExtra("key");
            withinBuyId = it.getStringExtra("withinBuyId");
            classifyId = it.getStringExtra("classifyId");
        }
        etSearch.setText(key);
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        // Loads the first page. The map carries "name" only for a non-empty key, and false is
        // passed on every fresh query; only the handler's next-page path passes true.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        if (!BBCUtil.isEmpty(key)) {
            map.put("name", key);
        }
        presenter.reqInbuySolrByParam(map, sort, order, false, withinBuyId);
    }

    /**
     * Receives messages from InBuyCommonAdapter, which is given this handler. what 0 loads another
     * page only while presenter.haveMore is true. what 20 carries an inbuy id string in obj and
     * requests its royalty tips.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (presenter.haveMore) {
                        Map<String, Object> map = new HashMap<>();
                        if (!BBCUtil.isEmpty(key)) {
                            map.put("name", key);
                        }
                        presenter.reqInbuySolrByParam(map, sort, order, true, withinBuyId);
                    }
                    break;
                case 20:
                    String inbuyId = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqInbuyRoyaltyTips(inbuyId);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void update(Observable observable, Object data) {
        // Each branch handles the tag of one presenter request; an unknown tag does nothing.
        if ("reqInbuySolrByParam".equals(data)) {
            List<GoodBean> goodList = ((SearchModel) presenter.model).getGoodBeanList();
            // The adapter is built once, from the model's list at the first result; later results
            // only call notifyDataSetChanged.
            if (adapter == null) {
                adapter = new InBuyCommonAdapter(this, goodList, presenter, 2, handler, 0);
                adapter.setWithinBuyId(withinBuyId);
                adapter.setClassifyId(classifyId);
                rvList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // An empty result shows the no-results panel, and any result hides it again.
            if (goodList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        } else if ("reqNowInbuyAdd".equals(data)) {
            InbuyAddInfoBean addInfoBean = presenter.model.getInbuyAddInfoBean();
            if (addInfoBean != null) {
                if (!BBCUtil.isEmpty(addInfoBean.getToast())) {
                    ToastUtil.show(this, addInfoBean.getToast());
                }
                // Both guards stop the update when no list has loaded yet or no item sits at that
                // position.
                if (adapter == null) {
                    return;
                }
                GoodBean goodBean = adapter.getItem(adapter.getPos());
                if (goodBean == null) {
                    return;
                }
                if (addInfoBean.getType() == 0) {
                    goodBean.setWithinbuyState(1);
                } else if (addInfoBean.getType() == 1) {
                    goodBean.setInWithinbuyLib(true);
                }
                adapter.notifyDataSetChanged();
            }
        } else if ("addToInbuy".equals(data)) {
            if (adapter == null) {
                return;
            }
            GoodBean goodBean = adapter.getItem(adapter.getPos());
            if (goodBean == null) {
                return;
            }
            goodBean.setInWithinbuyLib(true);
            adapter.notifyDataSetChanged();
        } else if ("reqInbuyGoodDel".equals(data)) {
            if (adapter == null) {
                return;
            }
            GoodBean goodBean = adapter.getItem(adapter.getPos());
            if (goodBean == null) {
                return;
            }
            goodBean.setWithinbuyState(0);
            adapter.notifyDataSetChanged();
        } else if ("reqInbuyRoyaltyTips".equals(data)) {
            InbuyRoyaltyTipBean royaltyTip = presenter.model.getInbuyRoyaltyTipBean();
            // Opens the tip dialog only when the model returned a bean; the fourth argument is
            // always an empty string here.
            if (royaltyTip != null) {
                new InBuyPriceTipDailog(this, royaltyTip.getTitle(), royaltyTip.getContent(), "", royaltyTip.getExplain());
            }
        }
    }

    /**
     * Handles the four sort tabs. Each click colours and bolds the chosen tab, turns the other
     * three black, resets the arrows of the other sortable tab and its toggle, sets sort and
     * order, and then always runs a fresh first-page query. Example: price clicked twice from any
     * other tab gives upPrice true with order "1" and a red up arrow, then false with order "2"
     * and a red down arrow.
     */
    @OnClick({R.id.tv_hot_sale, R.id.ll_tab_ticheng, R.id.tv_up_new, R.id.ll_price})
    public void searchBy(View view) {
        switch (view.getId()) {
            case R.id.tv_hot_sale:
                tvHotSale.setTextColor(getResources().getColor(R.color.colorRedMain));
                tv_tab_ticheng.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(false);
                tv_tab_ticheng.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(true);
                tvOrderPrice.getPaint().setFakeBoldText(false);
                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);
                iv_tc_arrow_down.setImageResource(R.mipmap.order_black_down);
                iv_tc_arrow_up.setImageResource(R.mipmap.order_black_up);
                upPrice = false;
                // Clearing upTicheng here means the next royalty click flips it to true, which
                // sorts with order "1".
                upTicheng = false;
                sort = "hot";
                order = "2";
                break;
            case R.id.ll_tab_ticheng:
                tv_tab_ticheng.setTextColor(getResources().getColor(R.color.colorRedMain));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(false);
                tv_tab_ticheng.getPaint().setFakeBoldText(true);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(false);
                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);
                upPrice = false;
                // Toggles the royalty direction; sort stays "withinbuyRoyalty", and only order and
                // the red arrow change.
                upTicheng = !upTicheng;
                if (upTicheng) {
                    iv_tc_arrow_up.setImageResource(R.mipmap.order_red_up);
                    iv_tc_arrow_down.setImageResource(R.mipmap.order_black_down);
                    sort = "withinbuyRoyalty";
                    order = "1";
                } else {
                    iv_tc_arrow_up.setImageResource(R.mipmap.order_black_up);
                    iv_tc_arrow_down.setImageResource(R.mipmap.order_red_down);
                    sort = "withinbuyRoyalty";
                    order = "2";
                }
                break;
            case R.id.tv_up_new:
                tvUpNew.setTextColor(getResources().getColor(R.color.colorRedMain));
                tv_tab_ticheng.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(true);
                tv_tab_ticheng.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(false);
                ivArrowDown.setImageResource(R.mipmap.order_black_down);
                ivArrowUp.setImageResource(R.mipmap.order_black_up);
                iv_tc_arrow_down.setImageResource(R.mipmap.order_black_down);
                iv_tc_arrow_up.setImageResource(R.mipmap.order_black_up);
                upPrice = false;
                upTicheng = false;
                sort = "zh";
                order = "";
                break;
            case R.id.ll_price:
                tvOrderPrice.setTextColor(getResources().getColor(R.color.colorRedMain));
                tv_tab_ticheng.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvHotSale.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.setTextColor(getResources().getColor(R.color.colorBlackText3));
                tvUpNew.getPaint().setFakeBoldText(false);
                tv_tab_ticheng.getPaint().setFakeBoldText(false);
                tvHotSale.getPaint().setFakeBoldText(false);
                tvOrderPrice.getPaint().setFakeBoldText(true);
                iv_tc_arrow_down.setImageResource(R.mipmap.order_black_down);
                iv_tc_arrow_up.setImageResource(R.mipmap.order_black_up);
                upTicheng = false;
                // Leaving another tab resets upPrice to false, so the first click on price always
                // sorts with order "1".
                upPrice = !upPrice;
                if (upPrice) {
                    ivArrowUp.setImageResource(R.mipmap.order_red_up);
                    ivArrowDown.setImageResource(R.mipmap.order_black_down);
                    sort = "withinbuyPrice";
                    order = "1";
                } else {
                    ivArrowUp.setImageResource(R.mipmap.order_black_up);
                    ivArrowDown.setImageResource(R.mipmap.order_red_down);
                    sort = "withinbuyPrice";
                    order = "2";
                }
                break;
        }
        // Runs for every id, so even an unmatched id re-queries with the unchanged sort.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        if (!BBCUtil.isEmpty(key)) {
            map.put("name", key);
        }
        presenter.reqInbuySolrByParam(map, sort, order, false, withinBuyId);
    }

    /**
     * Back closes with RESULT_OK through goBack. Tapping the search text closes this screen so the
     * user can edit the search, and the right icon closes it through exitResult with
     * REQ_INBUYKU_ADD.
     */
    @OnClick({R.id.lang_ll_back, R.id.et_search, R.id.iv_search_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lang_ll_back:
                goBack();
                break;
            case R.id.et_search:
                ActivityUtil.getInstance().exit(this);
                break;
            case R.id.iv_search_right:
                ActivityUtil.getInstance().exitResult(this, null, REQ_INBUYKU_ADD);
                break;
        }
    }

    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
        // Resets the scroll sum so the listener counts from the top again after the jump.
        totalDy = 0;
        rvList.scrollToPosition(0);
        ivBackTop.setVisibility(View.GONE);
    }

    /**
     * Routes the back path through exitResult with RESULT_OK instead of a plain exit.
     */
    @Override
    protected void goBack() {
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }

    /**
     * Re-runs the current query with the same key, sort and order as a fresh first page.
     */
    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        Map<String,Object> map=new HashMap<>();
        if (!BBCUtil.isEmpty(key)) {
            map.put("name", key);
        }
        presenter.reqInbuySolrByParam(map, sort, order, false, withinBuyId);
    }
}
