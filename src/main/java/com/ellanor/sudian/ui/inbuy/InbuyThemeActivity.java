/*
 * Shows the in-purchase list screen: merchant themes in a ListView on top, and below them a
 * two-column staggered grid of goods with three sort tabs. Loading happens in two steps.
 * reqInbuyList refills nowInfoBeanList in update, and update then calls refreshData, which
 * requests goods for the comma-joined ids of those themes; that result comes back as
 * "reqInbuySolr". Both adapters report back through the shared handler (load more, reload,
 * follow), and the follow result is applied locally under "reqUpdateUserWatch". orderType and
 * sortType hold the current sort, and every goods request reads them.
 */
package com.ellanor.sudian.ui.inbuy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InbuyGoodAdapter;
import com.ellanor.sudian.adapter.InbuyThemeAdapter;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;

/**
 * 内购列表
 */
public class InbuyThemeActivity extends BaseLangActivity<InbuyPresenter> {

    private InbuyThemeAdapter inbuyTopAdapter; // 商家列表适配器

    /**
     * Goods grid adapter, created on the first "reqInbuySolr" result and reused after that, so the
     * type and handler passed then stay fixed for it.
     */
    private InbuyGoodAdapter inbuyGoodAdapter;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    @BindView(R.id.rv_inbuy_list)
    RecyclerView rv_inbuy_list; // 商品列表

    @BindView(R.id.lv_inbuy_theme)
    ListView lv_inbuy_theme;

    @BindView(R.id.tv_hot_sale)
    TextView tv_hot_sale; // 热销

    @BindView(R.id.tv_tab_price)
    TextView tv_tab_price;
    @BindView(R.id.iv_arrow_up)
    ImageView iv_arrow_up;
    @BindView(R.id.iv_arrow_down)
    ImageView iv_arrow_down;

    @BindView(R.id.tv_tab_cprice)
    TextView tv_tab_cprice; // 佣金排序
    @BindView(R.id.iv_cprice_arrow_up)
    ImageView iv_cprice_arrow_up;
    @BindView(R.id.iv_cprice_arrow_down)
    ImageView iv_cprice_arrow_down;

    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata; //无数据

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;

    @BindView(R.id.tv_no_data)
    TextView tv_no_data; // 无数据

    @BindView(R.id.inbuy_tab)
    LinearLayout inbuy_tab; // 列表排序

    /**
     * Request code for opening a merchant preview; when that screen returns RESULT_OK with it,
     * onActivityResult reloads the theme list.
     */
    private final int REQ_REFRESH = 100;

    /**
     * Kept as one instance that is cleared and refilled on each "reqInbuyList" result rather than
     * replaced; refreshData sends its ids with every goods request.
     */
    private List<InbuyInfoBean> nowInfoBeanList; // 当前显示的集合

    private int type; // 开单会员为 1, 否则为 0

    private int themePosition = -1; // 修改那条数据的 position

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_theme;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "内购列表");
        // The empty-state text and image are set once here; update later decides whether rl_nodata
        // is shown.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂无可内购商品噢～");
        iv_no_data.setImageResource(R.mipmap.cart_empty);
        MyStaggeredGridLayoutManager layoutManager = new MyStaggeredGridLayoutManager(2,MyStaggeredGridLayoutManager.VERTICAL);
        rv_inbuy_list.setLayoutManager(layoutManager);

        // Paired with the unregister in onDestroy; each local "SD_TIME_TASK" broadcast reaches
        // receiver, which calls notifyTime on the theme adapter.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
                new IntentFilter("SD_TIME_TASK"));
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }

    @Override
    public void initData() {
         // 根据类型区分
        if(BBCUtil.ifBillVip(this)){
            type = 1;
        }else {
            type = 0;
        }
         showWaitDialog();
         ((InbuyPresenter)presenter).reqInbuyList(); // 请求数据
    }

    @Override
    public void update(Observable observable, Object data) {
        if("reqInbuySolr".equals(data)){
            List goodList = ((SearchModel) ((InbuyPresenter) presenter).model).getGoodBeanList();
                // On later results only setFromPreView and notifyDataSetChanged run; goodList is
                // not handed to the existing adapter again.
                if(inbuyGoodAdapter == null){
                    inbuyGoodAdapter = new InbuyGoodAdapter(this, null, null,null, goodList,type,presenter,handler,1);
                    inbuyGoodAdapter.setFromPreView(2);
                    rv_inbuy_list.setAdapter(inbuyGoodAdapter);
                }else {
                    inbuyGoodAdapter.setFromPreView(2);
                    inbuyGoodAdapter.notifyDataSetChanged();
                }
                // An empty result shows rl_nodata but does not hide inbuy_tab, so the sort tabs
                // stay visible once any earlier result had goods.
                if(goodList.size()>0){
                    inbuy_tab.setVisibility(View.VISIBLE);
                    rl_nodata.setVisibility(View.GONE);
                }else {
                    rl_nodata.setVisibility(View.VISIBLE);
                }
        }else if("reqInbuyList".equals(data)){
            // The same list object is cleared rather than recreated, and the existing theme
            // adapter is then told through notifyData to redraw.
            if(nowInfoBeanList == null){
                nowInfoBeanList = new ArrayList<>();
            }else {
                nowInfoBeanList.clear();
            }
            List<InbuyInfoBean> infoBeenList = ((SearchModel) ((InbuyPresenter) presenter).model).getInbuyInfoBeanList();
            nowInfoBeanList.addAll(infoBeenList);
            // When no themes come back, the ListView is hidden, but the goods request below still
            // runs, then with an empty id string.
            if(nowInfoBeanList != null && nowInfoBeanList.size() > 0 ){
                lv_inbuy_theme.setVisibility(View.VISIBLE);
                if(inbuyTopAdapter == null){
                    inbuyTopAdapter = new InbuyThemeAdapter(this,nowInfoBeanList, handler);
                    lv_inbuy_theme.setAdapter(inbuyTopAdapter);
                }else {
                    inbuyTopAdapter.notifyData();
                }
                BaseLangUtil.setListViewHeightBasedOnChildren(lv_inbuy_theme);
            }else {
                lv_inbuy_theme.setVisibility(View.GONE);
            }
            // Must follow the refill above, because refreshData builds its id string from
            // nowInfoBeanList.
            refreshData(false); // 获取下面的商品数据
        }else if("reqUpdateUserWatch".equals(data)){
            // themePosition is set from arg1 of handler message 3; the follow flag is flipped
            // locally instead of reloading the whole list.
            if(inbuyTopAdapter == null){
                return;
            }
            // Skips a position that no longer exists if the list shrank while the follow request
            // was pending.
            if(themePosition >= inbuyTopAdapter.getCount()){
                return;
            }
            InbuyInfoBean itemBean = inbuyTopAdapter.getItem(themePosition);
            UserAccount userAccount = itemBean.getUserAccount();
            userAccount.setIfWatch(!userAccount.isIfWatch());
            inbuyTopAdapter.notifyData();
            BaseLangUtil.setListViewHeightBasedOnChildren(lv_inbuy_theme);
        }
    }

    @OnItemClick(R.id.lv_inbuy_theme)
    public void clickThemeItem(int position){
        if(inbuyTopAdapter == null){
            return;
        }
        InbuyInfoBean itemBean = inbuyTopAdapter.getItem(position);
        if(itemBean == null){
            return;
        }
        // Opens the merchant's preview screen as a non-preview for this userId; a RESULT_OK return
        // under REQ_REFRESH reloads the themes.
        Intent intent = new Intent(this,InbuyPreviewMainActivity.class);
        intent.putExtra("isPreView",false);
        intent.putExtra("userId",itemBean.getUserId());
        ActivityUtil.getInstance().startResult(this,intent,REQ_REFRESH);
    }

    /**
     * These flags keep their value across tab switches, so a tab resumes toggling from its last
     * direction.
     */
    private boolean upPrice; //上下箭头
    private boolean upCPrice;
    /**
     * These defaults match the hot-sale tab, so the first goods request uses that sort.
     */
    private String orderType = "2";
    private String sortType = "3";

    @OnClick({R.id.tv_hot_sale,R.id.ll_tab_price,R.id.ll_tab_cprice})
    public void clickSolr(View view){
        // All tabs and arrows are reset to black first, so only the clicked tab ends up red.
        tv_hot_sale.setTextColor(getResources().getColor(R.color.colorBlackText3));
        tv_tab_price.setTextColor(getResources().getColor(R.color.colorBlackText3));
        tv_tab_cprice.setTextColor(getResources().getColor(R.color.colorBlackText3));

        iv_arrow_up.setImageResource(R.mipmap.order_black_up); // UP
        iv_arrow_down.setImageResource(R.mipmap.order_black_down);
        iv_cprice_arrow_up.setImageResource(R.mipmap.order_black_up);
        iv_cprice_arrow_down.setImageResource(R.mipmap.order_black_down);

        switch (view.getId()){
            case R.id.tv_hot_sale:
                sortType = "3";
                orderType = "2";
                tv_hot_sale.setTextColor(getResources().getColor(R.color.colorRedMain));
                break;
            case R.id.ll_tab_price:
                // Example: the first price click flips upPrice from false to true, giving sortType
                // "1", orderType "1" and a red up arrow. A second click gives orderType "2" and a
                // red down arrow.
                upPrice = !upPrice;
                tv_tab_price.setTextColor(getResources().getColor(R.color.colorRedMain));
                sortType = "1";
                if(upPrice){
                    orderType = "1";
                    iv_arrow_up.setImageResource(R.mipmap.order_red_up);
                }else {
                    orderType="2";
                    iv_arrow_down.setImageResource(R.mipmap.order_red_down);
                }
                break;
            case R.id.ll_tab_cprice:
                upCPrice = ! upCPrice;
                tv_tab_cprice.setTextColor(getResources().getColor(R.color.colorRedMain));
                sortType = "5";
                if(upCPrice){
                    orderType = "1";
                    iv_cprice_arrow_up.setImageResource(R.mipmap.order_red_up);
                }else {
                    orderType = "2";
                    iv_cprice_arrow_down.setImageResource(R.mipmap.order_red_down);
                }
                break;
        }
        // After a re-sort the grid returns to its first item. If the app bar's offset is not 0, it
        // is set to minus inbuy_tab's top, which lines the tab row up with the top edge.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        rv_inbuy_list.scrollToPosition(0); // 滚动到顶部
        //得到当前的偏移量
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(-inbuy_tab.getTop());
            }
        }
        // Each tab click starts a fresh first page with the new orderType and sortType.
        refreshData(false);
    }

    public void refreshData(boolean isLoadMore){
        // 拼接当前内购活动的 id
        String inbuyIds = "";
        if(nowInfoBeanList!=null && nowInfoBeanList.size()>0){
            for(InbuyInfoBean infoBean : nowInfoBeanList){
                inbuyIds+=infoBean.getId()+",";
            }
        }
        if(!BBCUtil.isEmpty(inbuyIds)){
            // Drops the trailing comma: ids "7" and "9" build "7,9," and become "7,9". With no
            // themes the string stays empty and is sent as is.
            inbuyIds = inbuyIds.substring(0, inbuyIds.length() -1);
        }
        // Load-more pages, triggered by handler message 1, skip the wait dialog; only first pages
        // show it.
        if(!isLoadMore){
            showWaitDialog();
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        ((InbuyPresenter)presenter).reqInbuySolr(paramMap,inbuyIds,orderType,sortType,isLoadMore);
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Starts TimeService on every resume; any failure is swallowed so the screen still
            // works.
            Intent service = new Intent(this, TimeService.class);
            startService(service);
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver); //注销广播接收器
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared with both adapters, which post what 1 for the next goods page, 2 to reload themes and
     * 3 to follow a merchant.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message){
            switch (message.what) {
                case 1: //  底部加载更多
                    // When the presenter reports no more pages, scroll-end messages are ignored.
                    if (presenter != null && ((InbuyPresenter) presenter).haveMore) {
                        refreshData(true);
                    }
                    break;
                case 2: // 重新请求列表
                    // Reloads are throttled by isFastDoubleClick2, so quick repeats do not queue
                    // duplicate list requests.
                    if (ButtonUtil.isFastDoubleClick2()) {
                        return;
                    }
                    if (presenter != null) {
                        showWaitDialog();
                        ((InbuyPresenter) presenter).reqInbuyList();
                    }
                    break;
                case 3: //关注
                    // obj carries the merchant's userId and arg1 its row; the row is kept for the
                    // "reqUpdateUserWatch" branch of update.
                    String userId = (String) message.obj;
                    themePosition = message.arg1;
                    showWaitDialog();
                    presenter.reqUpdateUserWatch(userId);
                    break;
                default:
                    break;
            }
            super.handleMessage(message);
        }
    };

    @Override
    public void refreshNet() {
        super.refreshNet();
        // Reloads only the theme list; goods follow through update, as on the first load.
        showWaitDialog();
        presenter.reqInbuyList(); // 请求数据
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if(inbuyTopAdapter != null){
                inbuyTopAdapter.notifyTime();
            }
        };
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return under REQ_REFRESH reloads; any other result goes straight to
        // super.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQ_REFRESH:
                    showWaitDialog();
                    presenter.reqInbuyList(); // 请求数据
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private int testTime = 0;

    private List<InbuyInfoBean> getInbuyInofList(){
        List<InbuyInfoBean> infoBeanList = new ArrayList<>();
        for(int i = 0 ; i < 2;i++){
            if(testTime == 0){
                InbuyInfoBean  infoBean = new InbuyInfoBean();
                infoBean.setState(1);
                infoBean.setId(""+i);
                if(i == 0){
                    infoBean.setTimeDiff(5L);
                }else {
                    infoBean.setTimeDiff(433000L);
                }
                infoBeanList.add(infoBean);
            }else if(testTime == 1){
                InbuyInfoBean  infoBean = new InbuyInfoBean();
                infoBean.setState(2);
                infoBean.setId(""+i);
                if(i == 0){
                    infoBean.setEndTimeDiff(433000L);
                }else {
                    infoBean.setEndTimeDiff(5L);
                }
                infoBeanList.add(infoBean);
            }
        }
        testTime++;
        return infoBeanList;
    }
}
