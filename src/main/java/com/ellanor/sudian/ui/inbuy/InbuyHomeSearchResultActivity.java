/*
 * Shows the search results for a keyword and user id taken from the launching Intent, lets the
 * user re-sort them four ways, and reacts when listed goods are tapped, shared or marked as
 * wanted. Every list load calls presenter.reqSolrByParam with a map holding name (only when key is
 * non-empty), userId and ifUserWithinBuySearch, plus the current sort and order fields. When the
 * model finishes, update is called with a tag string naming the request, and the matching branch
 * refreshes the list or opens a dialog. The adapter talks back through the handler by message
 * code. The local broadcast SD_TIME_TASK makes the adapter refresh its times, and onResume starts
 * TimeService.
 */
package com.ellanor.sudian.ui.inbuy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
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
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InbuyHomeSearchAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * The inherited presenter is the InbuyPresenter built in initPresenter, and update casts its model
 * to SearchModel to read the list.
 */
public class InbuyHomeSearchResultActivity extends BaseLangActivity<com.ellanor.sudian.presenter.InbuyPresenter> {
    /**
     * Used both as the handler message code for a tapped list item and as the result code sent
     * back when the search icon closes this screen.
     */
    public static final int CLICK_GOODDETAIL_HIS = 101;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_profit)
    TextView tvProfit;

    @BindView(R.id.m_statusBar)
    View mStatusBar;
    /**
     * onActivityResult reloads with the returned key only when this request code arrives together
     * with RESULT_OK.
     */
    private final int REQ_SEARCH = 100;                 //搜索重新加载数据

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.et_search)
    TextView etSearch;

    /**
     * Set once in initData from BBCUtil.ifBillVip, then given to the adapter and the share dialog,
     * and used to pick the branch in hisGoGoodDetail.
     */
    private int type;           //0-普通用户(非vip或过期)1-vip用户
    /**
     * Running scroll offset in pixels, which grows negative as the list scrolls down because the
     * listener subtracts each dy.
     */
    private int totalDy = 0;
    /**
     * Reassigned from the model on every reqSolrByParam result and null until the first one, which
     * is why the tap handler checks it.
     */
    private List<GoodBean> goodBeanList;       //内购筛选列表数据
    private InbuyHomeSearchAdapter adapter;
    private ConfirmDialog updataVipDialog; // 升级弹框
    private ShareBean shareBean;//分享信息
    /**
     * Saved from the share message so it can be set on the ShareBean when reqShareGoodInfo
     * completes.
     */
    private double profit;            //利润率
    private String userId;

    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    /**
     * Default "" means no name entry is put into the request map.
     */
    private String key = "";
    /**
     * The defaults "zh" and "" match the tv_up_new case in searchBy, which initView also shows as
     * bold, so the first load agrees with the highlighted tab.
     */
    private String sort = "zh";
    private String order = "";

    @BindView(R.id.iv_arrow_up)
    ImageView ivArrowUp;
    @BindView(R.id.iv_arrow_down)
    ImageView ivArrowDown;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_up_new)
    TextView tvUpNew;
    @BindView(R.id.tv_hot_sale)
    TextView tvHotSale;


    /**
     * Only ll_price flips this, and every other tab resets it to false, so the first price tap
     * after another tab sorts with order "1" and the next tap with order "2".
     */
    private boolean upPrice;  // true 上，false 下


    @Override
    public void initView() {

        // Hidden by default and shown only on KitKat and later, where the status bar is made
        // translucent and this view is sized to its height to pad the content.
        mStatusBar.setVisibility(View.GONE);
        tvUpNew.getPaint().setFakeBoldText(true);



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this,true);

        }

        initLoading();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with a 1920 px display, scrolling down 2000 px gives totalDy = -2000,
                // abs 2000 > 1920, so the back-to-top button appears; scrolling back up by 200 px
                // hides it again.
                totalDy = totalDy - dy;
                if (Math.abs(totalDy) > BBCUtil.getDisplayHeight(InbuyHomeSearchResultActivity.this)) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });


        // Only the contents of the no-data panel are set here; update toggles the visibility of
        // rl_nodata from the list size.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("抱歉，搜不到您想要的结果");
        iv_no_data.setImageResource(R.mipmap.nosearch);

        // The tvProfit tab is relabelled, and its click sorts by releaseTime rather than by
        // profit.
        tvProfit.setText("发布时间");
        // Paired with the unregister call in onDestroy; the receiver ignores the intent's
        // contents.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("SD_TIME_TASK"));
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A tick can arrive before the first search result has created the adapter, so it is
            // skipped while adapter is null.
            if (adapter != null) {
                adapter.notifyTime();
            }
        }
    };


    @OnClick({R.id.iv_back_to_top})
    public void backTop() {
        // Resetting the counter keeps the scroll listener's offset in step with the jump to
        // position 0, otherwise a stale offset could show the button again at the top.
        totalDy = 0;
        rvList.scrollToPosition(0);
        ivBackTop.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without these extras, key and userId stay null, and the isEmpty check below keeps a
            // null key out of the map.
            key =  intent.getStringExtra("key");
            userId = intent.getStringExtra("userId");
        }
        etSearch.setText(key);

        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }

        showWaitDialog();
        Map<String,Object> map = new HashMap<>();
        if(!BBCUtil.isEmpty(key)){
            map.put("name",key);
        }
        map.put("userId",userId);
        map.put("ifUserWithinBuySearch",true);
        // The last argument is false for fresh loads, meaning here, after re-sorting, a returned
        // search or a refresh; only the handler's load-more case passes true.
        presenter.reqSolrByParam(map,sort, order, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_home_search_result;
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqSolrByParam".equals(arg)) {
            goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            // The adapter is created once, with the handler so it can post messages back; later
            // results reuse it through notifyChange.
            if (adapter == null) {
                adapter = new InbuyHomeSearchAdapter(this, goodBeanList, handler, 0, presenter);
                adapter.setType(type);
                rvList.setAdapter(adapter);
            } else {
                adapter.notifyChange();
            }
            // An empty result shows the no-data panel over the list.
            if(goodBeanList.size()>0){
                rl_nodata.setVisibility(View.GONE);
            }else{
                rl_nodata.setVisibility(View.VISIBLE);
            }
        } else if ("reqShareGoodInfo".equals(arg)) {// 获取分享信息
            shareBean = presenter.model.getShareBean();
            if (shareBean != null) {
                // Relies on handler case 10 having stored profit before it sent reqShareInfo.
                shareBean.setProfit(profit);
                new CommonShareDialog(this, shareBean, type, false);
            }

        } else if ("reqInbuyGoodLove".equals(arg)) {// 想要接口调用成功
            int tagPostion = presenter.model.getTagPostion();
            // tagPostion is the position kept in the model; the size check skips the update when
            // it is past the end of the current list.
            if (((SearchModel) presenter.model).getGoodBeanList().size() > tagPostion) {
                ((SearchModel<?>) presenter.model).getGoodBeanList().get(tagPostion).setLoveBuyState(1);
                if (adapter != null) {
                    adapter.notifyChange();
                }
            }
        } else if ("reqGoodsExistsWithinBuy".equals(arg)) { // 是否允许内购
            // A null Boolean is treated like false by hisGoGoodDetail, which shows the "ended"
            // dialog.
            Boolean boo = presenter.model.getIfWithInbuying();
            int tagPostion = presenter.model.getTagPostion();
            // Checks against goodBeanList, the list the user tapped, rather than re-reading the
            // model.
            if (tagPostion < goodBeanList.size())
                hisGoGoodDetail(boo, goodBeanList.get(tagPostion));
        }
    }

    /**
     * 点击切换搜索结果状态
     * */
    @OnClick({R.id.tv_up_new, R.id.tv_hot_sale, R.id.ll_price, R.id.tv_profit})
    public void searchBy(View v) {
        // Each case makes its tab red and bold, greys the other three, sets the arrows, and writes
        // sort and order; the code after the switch then reloads from the first page. Pairs:
        // tv_up_new gives zh with an empty order, tv_hot_sale gives xl with 2, ll_price gives
        // price with 1 or 2, and tv_profit gives releaseTime with 2.
        switch (v.getId()) {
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

                sort = "zh";
                order = "";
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
                sort = "xl";
                order = "2";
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

                // Example: starting from false, the first tap gives true, which means a red up
                // arrow and order "1"; a second tap gives false, a red down arrow and order "2".
                upPrice = !upPrice;
                if (upPrice) {
                    ivArrowUp.setImageResource(R.mipmap.order_red_up);
                    ivArrowDown.setImageResource(R.mipmap.order_black_down);
                    sort = "price";
                    order = "1";
                } else {
                    ivArrowUp.setImageResource(R.mipmap.order_black_up);
                    ivArrowDown.setImageResource(R.mipmap.order_red_down);
                    sort = "price";
                    order = "2";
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
                sort = "releaseTime";
                order = "2";
                break;
        }
        // Same request map as initData; the keyword is kept, and only sort and order change.
        Map<String,Object> map = new HashMap<>();
        if(!BBCUtil.isEmpty(key)){
            map.put("name",key);
        }
        map.put("userId",userId);
        map.put("ifUserWithinBuySearch",true);
        showWaitDialog();
        presenter.reqSolrByParam(map,sort, order, false);

    }
    @OnClick({R.id.lang_ll_back, R.id.et_search, R.id.iv_search_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lang_ll_back:
                goBack();
                break;
            case R.id.iv_search_right:
                // Closes with no data and CLICK_GOODDETAIL_HIS as the result code, while tapping
                // the search text closes without setting a result, and back closes with RESULT_OK.
                ActivityUtil.getInstance().exitResult(this, null, CLICK_GOODDETAIL_HIS);

                break;
            case R.id.et_search:
                ActivityUtil.getInstance().exit(this);
                break;
        }
    }





    /**
     * 跳转商品详情
     */
    public void hisGoGoodDetail(Boolean boo, GoodBean goodBean) {
        // Decision order: if buying is allowed and the user type is 1, goods from their own market
        // open directly and other goods ask first before opening at the daily price; if the type
        // is 0, the upgrade dialog is used; if buying is not allowed or the answer is null, the
        // "ended" dialog offers the daily price.
        if (boo != null && boo) {
            if (type == 1) {
                if (!goodBean.isOwnMarket()) {
                    new ConfirmDialog(this,
                            "您非该用户团队成员无法以该内购价购买"
                            , "日常价购买",
                            "取消", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            // 以日常价进入商品详情
                            Intent intent = new Intent(InbuyHomeSearchResultActivity.this, ProductInfoActivity.class);
                            // The detail screen gets both the withinbuyId and the goodsId,
                            // whichever path leads here.
                            intent.putExtra("withinbuyId", goodBean.getWithinBuyId());
                            intent.putExtra("goodsId", goodBean.getGoodsId());
                            ActivityUtil.getInstance().start(InbuyHomeSearchResultActivity.this, intent);
                        }

                        @Override
                        public void executeCancel() {

                        }
                    }).textLeft();
                } else {
                    // 跳转商品详情
                    Intent intent = new Intent(this, ProductInfoActivity.class);
                    intent.putExtra("withinbuyId", goodBean.getWithinBuyId());
                    intent.putExtra("goodsId", goodBean.getGoodsId());
                    ActivityUtil.getInstance().start(this, intent);
                }

            } else {
                // The upgrade dialog is built on the first call and kept in the field; later calls
                // only call showDialog on the same instance.
                if (updataVipDialog == null) {
                    updataVipDialog = new ConfirmDialog(this
                            ,
                            "仅玩主可参与内购",
                            "马上升级",
                            "返回",
                            new ConfirmOKI() {
                                @Override
                                public void executeOk() {
                                    // 跳转到升级玩主界面
                                    ProductInfoActivity.GO_MAINPLAY = true;
                                    SDJumpUtil.goHomeActivity(InbuyHomeSearchResultActivity.this, 2);
                                }

                                @Override
                                public void executeCancel() {

                                }
                            });
                } else {
                    updataVipDialog.showDialog();
                }
            }
        } else {
            new ConfirmDialog(this
                    ,
                    "本商品已结束内购，可点击想买或留言通知发布者",
                    "日常价购买",
                    "取消",
                    new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            // 以日常价进入商品详情
                            Intent intent = new Intent(InbuyHomeSearchResultActivity.this, ProductInfoActivity.class);
                            intent.putExtra("withinbuyId", goodBean.getWithinBuyId());
                            intent.putExtra("goodsId", goodBean.getGoodsId());
                            ActivityUtil.getInstance().start(InbuyHomeSearchResultActivity.this, intent);
                        }

                        @Override
                        public void executeCancel() {

                        }

                    }).textLeft();
        }

    }

    @Override
    protected void goBack() {
        // Back returns RESULT_OK with no data to the caller.
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }

    /**
     * 处理搜索页返回的结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The current sort and order are kept, so the new keyword is searched in the tab the user
        // last chose.
        if (resultCode == RESULT_OK && requestCode == REQ_SEARCH) {  //筛选搜索返回
            showWaitDialog();
            if (data != null) {
                key = data.getStringExtra("key");
                etSearch.setText(key);
                showWaitDialog();
                Map<String,Object> map = new HashMap<>();
                if(!BBCUtil.isEmpty(key)){
                    map.put("name",key);
                }
                map.put("userId",userId);
                map.put("ifUserWithinBuySearch",true);
                presenter.reqSolrByParam(map,sort, order, false);
            }
        }
        // The super call and UMShareAPI run for every result, so share callbacks from
        // CommonShareDialog are still delivered when the search branch does not match.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Receives messages from the adapter: 0 for load more, 1 for refresh, CLICK_GOODDETAIL_HIS for
     * a tapped item and 10 for share.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:                     //加载更多
                    // When presenter.haveMore is false the load-more message is dropped, so
                    // scrolling past the last page sends no request.
                    if (presenter.haveMore) {
                        Map<String,Object> map = new HashMap<>();
                        if(!BBCUtil.isEmpty(key)){
                            map.put("name",key);
                        }
                        map.put("userId",userId);
                        map.put("ifUserWithinBuySearch",true);

                        presenter.reqSolrByParam(map,sort, order, true);
                    }
                    break;
                case 1:                     //刷新
                    Map<String,Object> map = new HashMap<>();
                    if(!BBCUtil.isEmpty(key)){
                        map.put("name",key);
                    }
                    map.put("userId",userId);
                    map.put("ifUserWithinBuySearch",true);
                    presenter.reqSolrByParam(map,sort, order, false);
                    break;
                case CLICK_GOODDETAIL_HIS: // 点击列表
                    // This return skips super.handleMessage, which the other cases reach.
                    if (goodBeanList == null) return;
                    // The tapped position is read from the model rather than from the message; the
                    // answer comes back to update as reqGoodsExistsWithinBuy.
                    int tagPostion = presenter.model.getTagPostion();
                    if (tagPostion < goodBeanList.size()) {
                        String goodId = goodBeanList.get(tagPostion).getGoodsId();
                        // 请求商品可内购接口
                        showWaitDialog();
                        presenter.reqGoodsExistsWithinBuy(goodId);
                    }
                    break;
                case 10:  //点击分享
                    // The bundle must hold profit and goodsId; if goodsId is missing, toString on
                    // the null from get throws.
                    Bundle b = msg.getData();

                    profit = b.getDouble("profit");
                    showWaitDialog();
                    presenter.reqShareInfo(b.get("goodsId").toString(), "4");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Started on every resume, and any exception is swallowed, so the screen stays open
            // even if the service cannot start.
            startService(new Intent(this,TimeService.class));
        } catch (Exception e) {

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Catching here keeps an unregister failure from crashing onDestroy after super has
            // already run.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void refreshNet() {
        super.refreshNet();
        showWaitDialog();
        Map<String,Object> map = new HashMap<>();
        if(!BBCUtil.isEmpty(key)){
            map.put("name",key);
        }
        map.put("userId",userId);
        map.put("ifUserWithinBuySearch",true);
        presenter.reqSolrByParam(map,sort, order, false);
    }
}
