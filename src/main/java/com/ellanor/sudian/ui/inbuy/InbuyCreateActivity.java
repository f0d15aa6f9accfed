/*
 * Drives a screen for setting up and publishing an inbuy event that can span two tabs, with
 * InbuyPresenter issuing the requests and reporting back through update(), which switches on the
 * name of the request that finished. Loading runs refreshReq, then the create-info or tab-info
 * callback, then refreshData, which stores the current tab's InbuyInfoBean and asks for its goods;
 * the goods callback fills InbuyGoodAdapter. Edits to title, banner or time are written back by
 * saveInbuyInfo, which sends both tabs' beans in one request. isCommitType is set before each save
 * and decides whether the update callback opens a preview, handles a publish result or does
 * nothing. The adapter and popups reach the activity through Handler messages, and a local
 * "SD_TIME_TASK" broadcast ticks the countdown.
 */
package com.ellanor.sudian.ui.inbuy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PhotoUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InbuyGoodAdapter;
import com.ellanor.sudian.adapter.InbuyTjAdapter;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAmountBean;
import com.ellanor.sudian.model.api.InbuyCreateBean;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.model.api.InbuyPubResBean;
import com.ellanor.sudian.model.api.InbuyReqSaveInfo;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.api.InbuyRuleBean;
import com.ellanor.sudian.model.api.InbuyTabBean;
import com.ellanor.sudian.model.api.InbuyTjGoodBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.ClassSel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.myinterface.InbuyTjI;
import com.ellanor.sudian.myinterface.SelectImgI;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.inbuy.news.InBuyCommunicateActivity;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.ui.widget.InbuyTjThemePop;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.dialog.ImgSelDialog;
import com.ellanor.sudian.ui.widget.dialog.InBuyPriceTipDailog;
import com.ellanor.sudian.ui.widget.dialog.InbuyGoodNameDialog;
import com.ellanor.sudian.ui.widget.dialog.InbuyPicTypeDialog;
import com.ellanor.sudian.ui.widget.dialog.SellTipDialog;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.ButtonUtil2;
import com.ellanor.sudian.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;

public class InbuyCreateActivity extends BaseLangActivity<InbuyPresenter> {
    @BindView(R.id.view_top_gfnt)
    View view_top_gfnt;
    @BindView(R.id.rv_inbuy_list)
    RecyclerView rv_inbuy_list;
    @BindView(R.id.tv_gantan_tip)
    TextView tv_gantan_tip;
    @BindView(R.id.ll_inbuy_search)
    LinearLayout ll_inbuy_search;
    @BindView(R.id.tv_cstk_amount)
    TextView tv_cstk_amount;
    @BindView(R.id.tv_ngtc_amount)
    TextView tv_ngtc_amount;
    @BindView(R.id.tv_xse_amount)
    TextView tv_xse_amount;
    @BindView(R.id.tv_inbuy_time_hour)
    TextView tv_inbuy_time_hour;
    @BindView(R.id.tv_inbuy_time_fen)
    TextView tv_inbuy_time_fen;
    @BindView(R.id.tv_inbuy_time_miao)
    TextView tv_inbuy_time_miao;
    @BindView(R.id.rl_inbuy_nonum)
    RelativeLayout rl_inbuy_nonum;

    @BindView(R.id.tv_inbuy_time_day)
    TextView tv_inbuy_time_day;
    @BindView(R.id.ll_inbuy_data)
    LinearLayout ll_inbuy_data;
    @BindView(R.id.rl_inbuy_time)
    RelativeLayout rl_inbuy_time;
    @BindView(R.id.ll_inbuy_option)
    LinearLayout ll_inbuy_option;
    @BindView(R.id.ll_inbuy_selltip)
    LinearLayout ll_inbuy_selltip;
    @BindView(R.id.tv_inbuy_xsmb)
    TextView tv_inbuy_xsmb;
    @BindView(R.id.rl_tip_top)
    RelativeLayout rl_tip_top;
    @BindView(R.id.tv_tip_top)
    MarqueeView tv_tip_top;

    @BindView(R.id.tv_inbuy_yjng)
    TextView tv_inbuy_yjng;
    @BindView(R.id.ll_inbuy_bottom)
    LinearLayout ll_inbuy_bottom;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.lang_tv_right_right)
    TextView lang_tv_right_right;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.tb_gfng)
    TabLayout tb_gfng;
    @BindView(R.id.rl_gftheme)
    RelativeLayout rl_gftheme;
    @BindView(R.id.ll_gfng_all)
    LinearLayout ll_gfng_all;
    @BindView(R.id.iv_doupon_arrow)
    ImageView iv_doupon_arrow;
    @BindView(R.id.et_search)
    CleanableEditText et_search;
    @BindView(R.id.rl_inbuy_help)
    RelativeLayout rl_inbuy_help;
    @BindView(R.id.tv_tzgg_dot)
    TextView tv_tzgg_dot;
    @BindView(R.id.ll_inbuy_create_tab)
    LinearLayout ll_inbuy_create_tab;
    @BindView(R.id.tv_tab_title1)
    TextView tv_tab_title1;
    @BindView(R.id.tv_tab_title2)
    TextView tv_tab_title2;
    @BindView(R.id.rl_search_inbuy)
    RelativeLayout rl_search_inbuy;
    @BindView(R.id.iv_guide)
    ImageView iv_guide;
    /**
     * Created by the first goods callback in update and reused after that. clickPublish and
     * saveInbuyInfo read the typed title from it, and goBackTop uses its item count to find the
     * first goods row.
     */
    private InbuyGoodAdapter inbuyGoodAdapter;
    private InbuyTjAdapter inbuyTjAdapter;
    /**
     * infoBean is the info of whichever tab refreshData last loaded. infoBean1 and infoBean2 keep
     * tab 0 and tab 1 so that saveInbuyInfo can send both. refreshData assigns the same object to
     * infoBean and to one of the pair, so a banner or title set through infoBean also changes what
     * is saved for that tab. A full refreshReq clears the pair.
     */
    private InbuyInfoBean infoBean,infoBean1,infoBean2;
    /**
     * Request codes 100, 101 and 102 differ so that onActivityResult can tell apart a return from
     * the add and manage pages, from the crop page and from the notice page.
     */
    public final int REQ_INBUY_CROP = 101;
    /**
     * Handler code for deleting a goods item. It is public so code outside this class can post it.
     * obj carries the goods id, and arg1 is 1 when the item is the last in its sub-venue.
     */
    public static final int HANDLE_COLE_DELGOOD = 4;
    private InbuyTjThemePop inbuyTjThemePop;
    /**
     * isShowPop tracks whether the theme popup is open. It is flipped by clickGfngAll, by the
     * popup's close callback and by the replace confirmation. isClickCloseTopTip keeps the notice
     * banner hidden on later create-info callbacks once the user has closed it.
     */
    private boolean isShowPop, isClickCloseTopTip ;
    private List<InbuyTabBean> tabBeanList;
    private ImgSelDialog imgSelDialog;
    private CommonShareDialog shareDialog;
    private SellTipDialog sellTipDialog;
    /**
     * Holds the latest response from either the full request or the tab request. The tab branch of
     * update puts back the tabs and userId saved from the full response, because refreshData reads
     * both from here.
     */
    private InbuyCreateBean createBean;
    private List<ActivityBean> activityBeanList;
    private ActivityBean tjActivityBean;
    private List<GoodBean> goodBeanList;
    private List<ActivityGoodBean> classifyList;
    /**
     * Set by the delete callback so that the next refreshData skips re-fetching goods already
     * removed locally. refreshData clears it on every run that gets past its early returns.
     */
    private boolean isDeleteRefresh;// 删除过商品
    private int tabType;//当前选中场地
    /**
     * 0 means a plain save whose update callback does nothing. The callback resets 1 and 2 back to
     * 0 before acting on them.
     */
    private int isCommitType;//1预览 2发布
    /**
     * Guide images chosen in initView by aspect ratio. The persisted guide counter indexes into
     * this array.
     */
    private int[] pics;
    public static final int REQ_INBUY_ADD = 100;//新建会话成功返回
    private final int REQ_TZGG_POINT=102;//点击公告返回
    /**
     * Shows the guide image at pics[counter + 1], or hides the guide once that index passes the
     * end. With six images, a stored value of 2 shows pics[3]. A stored value of 5 gives index 6,
     * which is not below the length of 6, so the guide goes away.
     */
    private void setGuideVisable(){
        int guide_inbuy_home=MMKVUtil.getInt("GUIDE_INBUY_HOME");
        iv_guide.setVisibility(View.VISIBLE);
        if(pics.length>guide_inbuy_home+1){
            iv_guide.setImageResource(pics[guide_inbuy_home+1]);
        }else{
            iv_guide.setVisibility(View.GONE);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_create;
    }
    @Override
    public void initView() {
        // An aspect ratio above 0.5 uses the first six guide images, and any other value uses the
        // "_1" set. Both arrays hold six entries, so the bound in setGuideVisable works either
        // way.
        double rate = BBCUtil.getAspectRatio(InbuyCreateActivity.this);
        if(rate>0.5) {
            pics = new int[]{R.mipmap.inbuy_home1, R.mipmap.inbuy_home2, R.mipmap.inbuy_home3,
                    R.mipmap.inbuy_home4, R.mipmap.inbuy_home5,R.mipmap.inbuy_home6};
        }else{
            pics = new int[]{R.mipmap.inbuy_home1_1, R.mipmap.inbuy_home2_1, R.mipmap.inbuy_home3_1,
                    R.mipmap.inbuy_home4_1, R.mipmap.inbuy_home5_1,R.mipmap.inbuy_home6_1};
        }
        // Each tap advances the persisted counter before redrawing. The guide therefore moves on
        // one image per tap and resumes from the same place on later launches.
        iv_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MMKVUtil.putInt("GUIDE_INBUY_HOME", MMKVUtil.getInt("GUIDE_INBUY_HOME") + 1);
                setGuideVisable();
            }
        });
        initLoading();
        initTitleBar(true, "生成内购");
        setStatusBar(1, R.color.colorRedMain);
        rl_tip_top.setVisibility(View.GONE);
        lang_tv_right.setVisibility(View.VISIBLE);
        lang_tv_right.setText("发布");
        lang_tv_right_right.setVisibility(View.VISIBLE);
        lang_tv_right_right.setText("预览");
        rl_inbuy_help.setVisibility(View.GONE);
        // Two-column vertical staggered grid for the goods list.
        MyStaggeredGridLayoutManager manager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_inbuy_list.setLayoutManager(manager);
        // Registered here and unregistered in onDestroy. Each "SD_TIME_TASK" broadcast drives one
        // countdown step through receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver ,
                new IntentFilter("SD_TIME_TASK"));
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }

    @Override
    public void initData() {
        // type is 1 when ifBillVip is true and 0 otherwise, and is passed to InbuyGoodAdapter when
        // it is built. Two requests then start: the full create info and the help entry.
        if (BBCUtil.ifBillVip(InbuyCreateActivity.this)) {
            type = 1;
        } else {
            type = 0;
        }
        refreshReq(true, true);
        presenter.reqInbuyHelp();
    }
    private int type;//是普通用户还是vip用户
    /**
     * Applies createBean to the screen and starts the follow-up requests, and does nothing while
     * createBean is null. The current tab's info is stored into infoBean1 or infoBean2 according
     * to tabType, so the publish checks and saveInbuyInfo see the latest bean for the tab on
     * screen.
     */
    public void refreshData() {
        if (createBean == null) return;
        rl_inbuy_time.setVisibility(View.GONE);
        infoBean = createBean.getWithInbuy();
        if( tabType==0 ){
            infoBean1=infoBean;
        }else{
            infoBean2=infoBean;
        }
        tabBeanList=createBean.getTabs();
        // surplusCount and userId are copied into fields so that the tab-info branch of update can
        // put userId back onto the tab response.
        surplusCount = createBean.getSurplusCount();
        userId = createBean.getUserId();
        if (createBean.isIfCurrentMonth()) {
            tv_gantan_tip.setText("您本月还有" + surplusCount + "次机会开启内购活动");
        } else {
            tv_gantan_tip.setText("您次月还有" + surplusCount + "次机会开启内购活动");
        }
        // The tab bar is shown when the response has at least two tabs, and only the first two are
        // read. A tab of type 0 titles the first slot, and any other type titles the second.
        if( tabBeanList!=null && tabBeanList.size()>=2 ){
            ll_inbuy_create_tab.setVisibility(View.VISIBLE);
            for (int i=0;i<2;i++){
                InbuyTabBean bean=tabBeanList.get(i);
                if( bean.getType()==0 ){
                    tv_tab_title1.setText(bean.getTitle());
                }else {
                    tv_tab_title2.setText(bean.getTitle());
                }
            }
        }else{
            ll_inbuy_create_tab.setVisibility(View.GONE);
        }
        // With no chances left and no existing inbuy, every editing control is hidden and the
        // no-chance panel is shown. The goods request further down is then skipped because
        // infoBean is null.
        if (createBean.getSurplusCount() <= 0 && infoBean == null) {
            lang_tv_right.setVisibility(View.GONE);
            lang_tv_right_right.setVisibility(View.GONE);
            ll_inbuy_option.setVisibility(View.GONE);
            ll_inbuy_selltip.setVisibility(View.GONE);
            ll_inbuy_search.setVisibility(View.GONE);
            rv_inbuy_list.setVisibility(View.GONE);
            rl_inbuy_nonum.setVisibility(View.VISIBLE);
            ll_inbuy_bottom.setVisibility(View.GONE);
        } else {
            // Chances remain but there is no inbuy yet. The method returns before the goods and
            // notice red-dot requests and leaves the panels as they were.
            if (infoBean == null) return;
            lang_tv_right.setVisibility(View.VISIBLE);
            ll_inbuy_option.setVisibility(View.VISIBLE);
            if (!BBCUtil.isEmpty(createBean.getTips())) {
                ll_inbuy_selltip.setVisibility(View.VISIBLE);
                tv_inbuy_xsmb.setText(createBean.getTips());
            } else {
                ll_inbuy_selltip.setVisibility(View.GONE);
            }
            ll_inbuy_search.setVisibility(View.GONE);
            rv_inbuy_list.setVisibility(View.VISIBLE);
            rl_inbuy_nonum.setVisibility(View.GONE);
            // State 0 hides the stats row and loads the theme list. Any other state relabels
            // publish as publish-again and fills in the sales, royalty and refund totals when the
            // stats bean is present.
            if (infoBean.getState() == 0) {
                tv_inbuy_yjng.setVisibility(View.GONE);
                ll_inbuy_data.setVisibility(View.GONE);
                presenter.reqInbuyThemeList();
            } else {
                //再次发布
                lang_tv_right.setText("再次发布");
                //已经生成过
                tv_inbuy_yjng.setVisibility(View.GONE);
                InbuyAmountBean amountBean = createBean.getWithInbuyStat();
                if (amountBean != null) {
                    ll_inbuy_data.setVisibility(View.VISIBLE);
                    tv_xse_amount.setText("" + amountBean.getTradeTotalAmount());
                    tv_ngtc_amount.setText("" + amountBean.getTradeRoyaltyAmount());
                    tv_cstk_amount.setText("" + amountBean.getRefundAmount());
                } else {
                    ll_inbuy_data.setVisibility(View.GONE);
                }
                // State 1 shows the countdown row, runs one countdown step at once and also loads
                // the theme list. Other non-zero states hide the theme row and show the top spacer
                // instead.
                if (infoBean.getState() == 1) {
                    rl_inbuy_time.setVisibility(View.VISIBLE);
                    setInbuyTime();
                    presenter.reqInbuyThemeList();
                } else {//活动已开启
                    rl_gftheme.setVisibility(View.GONE);
                    view_top_gfnt.setVisibility(View.VISIBLE);
                }
            }
        }

        // Goods and classified goods are fetched for the current bean unless this refresh follows
        // a local delete. The flag is reset afterwards, and the notice red-dot request runs on
        // every pass that reaches this point.
        if (!isDeleteRefresh) {
            if (infoBean != null) {
                showWaitDialog();
                presenter.reqInbuyGoodList(infoBean.getId(), 0,false,"0");
                presenter.reqInbuyClassifyAndGoodList(0,infoBean.getId());
            }
        }
        isDeleteRefresh = false;
        presenter.reqInbuyTzggRed(createBean.getUserId());
    }

    /**
     * 倒计时
     */
    private void setInbuyTime() {
        // Runs one countdown step. It reads the remaining time from infoBean, writes that value
        // minus one back, and shows days, hours, minutes and seconds from TimeCalculate's map. The
        // hour entry can exceed 24 and is split here: an hour value of "50" gives "还剩2天" and an
        // hour of "02". Minutes and seconds are shown as the map gives them.
        if (infoBean == null) return;
        long time = infoBean.getTimeDiff();
        infoBean.setTimeDiff(time - 1);
        Map<String, String> timeMap = TimeCalculate.getTimeMap(0, time);
        if (timeMap != null && timeMap.size() > 0) {
            String hourStr = timeMap.get("hour");
            int day_hour = 0;
            if (!BBCUtil.isEmpty(hourStr)) {
                day_hour = Integer.parseInt(hourStr);
            }
            int day = day_hour / 24;
            if (day == 0) {
                tv_inbuy_time_day.setText("还剩");
            } else {
                tv_inbuy_time_day.setText("还剩" + day + "天");
            }
            int hour=day_hour % 24;
            tv_inbuy_time_hour.setText(String.format(Locale.getDefault(), "%02d", hour));
            tv_inbuy_time_fen.setText(timeMap.get("min"));
            tv_inbuy_time_miao.setText(timeMap.get("sec"));
        } else {
            // A null or empty map is treated as the countdown having finished, and a full refresh
            // runs one second later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshReq(true, true);
                }
            }, 1000);

        }
    }
    /**
     * Steps the countdown on each broadcast, but only while the countdown row is visible. States
     * other than 1 therefore ignore the ticks.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (infoBean != null && rl_inbuy_time.getVisibility() == View.VISIBLE) {
                setInbuyTime();
            }
        }
    };
    /**
     * Stops the marquee and sets the flag that keeps the notice hidden on later create-info
     * callbacks.
     */
    @OnClick(R.id.tv_top_close)
    public void clickTopClose() {
        isClickCloseTopTip = true;
        rl_tip_top.setVisibility(View.GONE);
        tv_tip_top.stopRoll();
    }

    /**
     * Opens the notice page with the inbuy user id and type 1. Returning from it under
     * REQ_TZGG_POINT triggers a fresh red-dot request in onActivityResult.
     */
    @OnClick(R.id.ll_tzgg)
    public void clickTzgg(){
        if(createBean==null) return ;
        if (ButtonUtil.isFastDoubleClick(R.id.ll_tzgg)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        Intent intent = new Intent(InbuyCreateActivity.this, InBuyCommunicateActivity.class);
        intent.putExtra("withinBuyUserId", createBean.getUserId());
        intent.putExtra("type",1);
        ActivityUtil.getInstance().startResult(InbuyCreateActivity.this, intent, REQ_TZGG_POINT);
    }

    /**
     * 发布 step1
     */

    @OnClick(R.id.lang_tv_right)
    public void clickPublish() {
        // Publishing needs tab 0's bean and the adapter. The title checked is the typed one when
        // on tab 0 and the stored tab 0 title when on tab 1, so the required theme is tab 0's in
        // both cases. An unpublished tab 0 (state 0) always asks for confirmation; otherwise a
        // confirmation appears only when a tab's level changed. Every path that publishes sets
        // isCommitType to 2 and calls saveInbuyInfo(1), and the update callback handles the
        // result.
        if(infoBean1==null) return ;
        if( inbuyGoodAdapter==null ) return ;
        if (ButtonUtil.isFastDoubleClick(R.id.lang_tv_right)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        String title="";
        if( tabType==0 ){
            title=inbuyGoodAdapter.getTitle();
        }else{
            title=infoBean1.getTitle();
        }
        if( BBCUtil.isEmpty(title)){
            ToastUtil.show(InbuyCreateActivity.this,"请填写本次内购主题");
            return ;
        }
        if ( infoBean1.getState()==0 ) {
            ConfirmDialog dialog = new ConfirmDialog(InbuyCreateActivity.this, "发布成功后内购开始时间无法再修改，到达内购开始时间本次内购将自动生效", "确定发布", "取消", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    isCommitType = 2;
                    showWaitDialog();
                    saveInbuyInfo(1);
                }

                @Override
                public void executeCancel() {
                }
            });
            dialog.textLeft();
            dialog.setDialogTitle("发布");
            dialog.setDialogTitle2("是否确定发布本次内购活动？");
            dialog.setTvTitleColor(getResources().getColor(R.color.colorBlackText3));
            dialog.setTvTitleSize(12);
            return;
        }else{
            String tip1="";
            String tip2="";
            // Builds up to two change notes, one for each tab whose level differs from its
            // unreleased level. The first change found goes into tip1, and tab 1's note goes into
            // tip2 only when tab 0 also changed. For example, if tab 0 is unchanged and tab 1
            // moved from level 1 to level 2, tip1 holds tab 1's target amounts and tip2 stays
            // empty.
            if( infoBean1.getLevel() != infoBean1.getUnReleasedLeval()){
                tip1="本场达标金额由原来的¥"+infoBean1.getTargetSaleAmount()+"变为¥"+infoBean1.getUnReleasedTargetSaleAmount();
            }
            if( infoBean2!=null ){
                if( infoBean2.getLevel() != infoBean2.getUnReleasedLeval() ){
                    if( !BBCUtil.isEmpty(tip1) ){
                        tip2="预热场达标金额由原来的¥"+infoBean2.getTargetSaleAmount()+"变为¥"+infoBean2.getUnReleasedTargetSaleAmount();
                    }else{
                        tip1="预热场达标金额由原来的¥"+infoBean2.getTargetSaleAmount()+"变为¥"+infoBean2.getUnReleasedTargetSaleAmount();
                    }
                }
            }
            // With no level change there is no dialog, and publishing starts at once.
            if( !BBCUtil.isEmpty(tip1)){
                ConfirmDialog dialog = new ConfirmDialog(InbuyCreateActivity.this, "是否确定发布本次内购活动？", "确定发布", "取消", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        isCommitType = 2;
                        showWaitDialog();
                        saveInbuyInfo(1);
                    }

                    @Override
                    public void executeCancel() {
                    }
                });
                dialog.setInbuytip(tip1,tip2);
                dialog.setDialogTitle("发布");
            }else{
                isCommitType = 2;
                showWaitDialog();
                saveInbuyInfo(1);
            }
        }
    }

    /**
     * Called from the update callback after a publish that returned no invalid goods. Confirm
     * opens the preview page in live mode (isPreView false). The other button, labelled share,
     * makes the same share request as clickInbuyShare. A full refresh runs behind the dialog and
     * returns the screen to tab 0.
     */
    public void publishSuccess() {
        ConfirmDialog dialog = new ConfirmDialog(InbuyCreateActivity.this, "发布成功！", "查看内购会场", "分享", new ConfirmOKI() {
            @Override
            public void executeOk() {
                //跳转预览页面
                Intent intent = new Intent(InbuyCreateActivity.this, InbuyPreviewMainActivity.class);
                intent.putExtra("isPreView", false);
                intent.putExtra("userId", createBean.getUserId());
                ActivityUtil.getInstance().start(InbuyCreateActivity.this, intent);
            }

            @Override
            public void executeCancel() {
                if (infoBean == null) return;
                showWaitDialog();
                presenter.reqShareInfo(createBean.getUserId(), "23");

            }
        });
        dialog.showClose2(R.mipmap.product_close);
        refreshReq(true, true);
    }
    /**
     * Switching tabs saves the tab being left before tabType changes, because saveInbuyInfo uses
     * tabType to pick which bean receives the typed title. Swapping the save and the assignment
     * would write tab 0's title into tab 1. isCommitType 0 keeps the save callback from
     * navigating. The new tab's info is then requested and arrives through the tab-info branch of
     * update.
     */
    @OnClick(R.id.ll_inbuy_tab1)
    public void clickTab1(){
        if( tabType==0 ) return ;
        if (ButtonUtil2.isFastDoubleClick(R.id.ll_inbuy_tab1,1000)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        if( inbuyGoodAdapter!=null ){
            inbuyGoodAdapter.clearEditText();
        }
        isCommitType=0;
        saveInbuyInfo(0);
        tabType=0;
        tv_tab_title1.setTextColor(getResources().getColor(R.color.colorRedMain));
        tv_tab_title1.setBackgroundResource(R.drawable.bg_rect_white_23dp);
        tv_tab_title2.setTextColor(getResources().getColor(R.color.colorBlackText2));
        tv_tab_title2.setBackgroundResource(R.color.transparent);
        showWaitDialog();
        presenter.reqInbuyCreateTabInfo(tabType);
    }
    /**
     * Mirrors clickTab1 for tab 1 and keeps the same save-before-switch order.
     */
    @OnClick(R.id.ll_inbuy_tab2)
    public void clickTab2(){
        if( tabType==1 ) return ;
        if (ButtonUtil2.isFastDoubleClick(R.id.ll_inbuy_tab1,1000)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        if( inbuyGoodAdapter!=null ){
            inbuyGoodAdapter.clearEditText();
        }
        isCommitType=0;
        saveInbuyInfo(0);
        tabType=1;
        tv_tab_title1.setTextColor(getResources().getColor(R.color.colorBlackText2));
        tv_tab_title1.setBackgroundResource(R.color.transparent);
        tv_tab_title2.setTextColor(getResources().getColor(R.color.colorRedMain));
        tv_tab_title2.setBackgroundResource(R.drawable.bg_rect_white_23dp);
        showWaitDialog();
        presenter.reqInbuyCreateTabInfo(tabType);
    }
    /**
     * 预览
     */
    @OnClick(R.id.lang_tv_right_right)
    public void clickPreView() {
        // Saves with status 0 and isCommitType 1, so the update callback opens the preview page
        // once the save completes.
        if (ButtonUtil.isFastDoubleClick(R.id.lang_tv_right_right)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        isCommitType=1;
        showWaitDialog();
        saveInbuyInfo(0);
    }

    /**
     *
     * @param status 0生成 1发布
     */
    private void saveInbuyInfo(int status) {
        // Copies the adapter's typed title, or the bean's own title when there is no adapter, into
        // the current tab's stored bean; an empty title leaves the stored one unchanged. Each
        // non-null tab bean then becomes a save entry tagged 0 or 1, and nothing is sent when both
        // are null. status is 0 for a save and 1 for a publish.
        if( infoBean!=null ){
            String title="";
            if( inbuyGoodAdapter!=null ){
                title=inbuyGoodAdapter.getTitle();
            }else{
                title=infoBean.getTitle();
            }
            if( !BBCUtil.isEmpty(title)){
                if( tabType==0&& infoBean1!=null ){
                    infoBean1.setTitle(title);
                }else if( tabType==1&&infoBean2!=null ){
                    infoBean2.setTitle(title);
                }
            }
        }
        List<InbuyReqSaveInfo> reqInfo=new ArrayList<>();
        if( infoBean1!=null ){
            InbuyReqSaveInfo info=new InbuyReqSaveInfo();
            info.setId(infoBean1.getId());
            info.setBannerUrl(infoBean1.getBannerUrl());
            info.setStartTimeStr(infoBean1.getStartTimeStr());
            info.setEndTimeStr(infoBean1.getEndTimeStr());
            info.setTitle(infoBean1.getTitle());
            info.setTab(0);
            reqInfo.add(info);
        }
        if( infoBean2!=null ){
            InbuyReqSaveInfo info=new InbuyReqSaveInfo();
            info.setId(infoBean2.getId());
            info.setBannerUrl(infoBean2.getBannerUrl());
            info.setStartTimeStr(infoBean2.getStartTimeStr());
            info.setEndTimeStr(infoBean2.getEndTimeStr());
            info.setTitle(infoBean2.getTitle());
            info.setTab(1);
            reqInfo.add(info);
        }
        if( reqInfo.size()>0 ) {
            presenter.reqInbuyUpdate(reqInfo, status);
        }
    }
    //显示规则弹框
    @OnClick(R.id.ll_inbuy_selltip)
    public void clickSellTip() {
        // Shows the wait dialog and requests the rule list for the current or next month, as
        // createBean says. The dialog itself opens in the rule-list callback.
        if (ButtonUtil.isFastDoubleClick(R.id.ll_inbuy_selltip)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        if (createBean == null) return;
        showWaitDialog();
        presenter.reqInbuyRuleList(createBean.isIfCurrentMonth());
    }
    /**
     * Opens the help page only when reqInbuyHelp returned a non-empty address.
     */
    @OnClick(R.id.rl_inbuy_help)
    public void goJumpHelp(){
        if (ButtonUtil.isFastDoubleClick(R.id.rl_inbuy_help)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        if( !BBCUtil.isEmpty(inbuyHelpH5) ){
            Intent intent=new Intent(InbuyCreateActivity.this, WebViewActivity.class);
            intent.putExtra("url",inbuyHelpH5);
            ActivityUtil.getInstance().start(InbuyCreateActivity.this,intent);
        }
    }
    /**
     * Reports the close through the presenter and hides the help row at once, without waiting for
     * the reply.
     */
    @OnClick(R.id.iv_close_help)
    public void clickCloseHelp(){
        if (ButtonUtil.isFastDoubleClick(R.id.iv_close_help)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        presenter.reqInbuyHelpClose(1);
        rl_inbuy_help.setVisibility(View.GONE);
    }
    /**
     * Toggles the theme popup, and does nothing when no themes are loaded. Opening hides the tab
     * strip and builds the popup on first use from the list held at that moment. The popup's
     * callback sends -1 when it closes by itself, which flips isShowPop back; a position of 0 or
     * more posts HANDLE_TJ_SEL.
     */
    @OnClick(R.id.ll_gfng_all)
    public void clickGfngAll() {
        if (activityBeanList == null || activityBeanList.size() == 0)
            return;
        if (isShowPop) {
            tb_gfng.setVisibility(View.VISIBLE);
            iv_doupon_arrow.setImageResource(R.mipmap.icon_double_right);
            if (inbuyTjThemePop != null) {
                inbuyTjThemePop.dismiss();
            }
        } else {
            tb_gfng.setVisibility(View.INVISIBLE);
            iv_doupon_arrow.setImageResource(R.mipmap.icon_double_down);
            if (inbuyTjThemePop == null) {
                inbuyTjThemePop = new InbuyTjThemePop(InbuyCreateActivity.this, activityBeanList, new ClassSel() {
                    @Override
                    public void selectOk(int postion, ActivityBean bean) {
                        if (postion == -1) {
                            isShowPop = !isShowPop;
                            tb_gfng.setVisibility(View.VISIBLE);
                            iv_doupon_arrow.setImageResource(R.mipmap.icon_double_right);
                        }
                        if (handler != null && postion >= 0) {
                            Message msg = new Message();
                            msg.what = HANDLE_TJ_SEL;
                            msg.arg1 = postion;
                            handler.sendMessage(msg);
                        }
                    }
                });
            }
            inbuyTjThemePop.showWindow(ll_gfng_all);
        }
        isShowPop = !isShowPop;
    }
    /**
     * 添加商品 step1
     */
    @OnClick(R.id.ll_inbuy_data)
    public void clickInbuyAdd() {
        // Opens the page with the current inbuy id under REQ_INBUY_ADD, so returning with
        // RESULT_OK reloads the screen. Nothing opens while there is no inbuy.
        if (ButtonUtil.isFastDoubleClick(R.id.ll_inbuy_data)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        if (infoBean == null) return;
        Intent intent = new Intent(InbuyCreateActivity.this, InBuyOfficialThemeActivity.class);
        intent.putExtra("withinBuyId", infoBean.getId());
        ActivityUtil.getInstance().startResult(InbuyCreateActivity.this, intent, REQ_INBUY_ADD);

    }

    /**
     * 场次管理 step1
     */
    @OnClick(R.id.tv_inbuy_theme_manage)
    public void clickInbuyTheme() {
        // Follows the same pattern as clickInbuyAdd, so a RESULT_OK return from the session
        // management page reloads the screen.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_inbuy_theme_manage)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        if (infoBean == null) return;
        Intent intent = new Intent(InbuyCreateActivity.this, InBuySessionManageActivity.class);
        intent.putExtra("withinBuyId", infoBean.getId());
        ActivityUtil.getInstance().startResult(InbuyCreateActivity.this, intent,REQ_INBUY_ADD);
    }

    /**
     * Follows the same pattern, passing the current inbuy id and reloading on a RESULT_OK return.
     */
    @OnClick(R.id.tv_inbuy_wdwg)
    public void clickInbuyWbuy() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_inbuy_wdwg)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        if (infoBean== null) return;
        Intent intent = new Intent(InbuyCreateActivity.this, InBuyXiangmaiActivity.class);
        intent.putExtra("withinBuyId", infoBean.getId());
        ActivityUtil.getInstance().startResult(InbuyCreateActivity.this, intent,REQ_INBUY_ADD);
    }

    //分享
    @OnClick(R.id.tv_inbuy_share)
    public void clickInbuyShare() {
        // Sends the share request, and the share dialog opens from the reqShareInfo callback.
        if (ButtonUtil.isFastDoubleClick(R.id.tv_inbuy_share)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        if (createBean == null) return;
        showWaitDialog();
        presenter.reqShareInfo(createBean.getUserId(), "23");
    }
    /**
     * Unlike the pages above, this one opens even without an inbuy and passes the id only when one
     * exists.
     */
    @OnClick(R.id.tv_inbuy_wqng)
    public void clickInbuyWqng() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_inbuy_wqng)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        Intent intent = new Intent(InbuyCreateActivity.this, InbuyHisActivity.class);
        if( infoBean!=null ){
            intent.putExtra("withinBuyId", infoBean.getId());
        }
        ActivityUtil.getInstance().startResult(InbuyCreateActivity.this, intent,REQ_INBUY_ADD);
    }

    /**
     * Opens even without an inbuy, passing the id only when one exists, and reloads on a RESULT_OK
     * return.
     */
    @OnClick(R.id.tv_inbuy_wdngspk)
    public void clickInbuyWdngspk() {
        if (ButtonUtil.isFastDoubleClick(R.id.tv_inbuy_wdngspk)) {
            ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
            return;
        }
        Intent intent = new Intent(InbuyCreateActivity.this, InBuyMyProductListActivity.class);
        if( infoBean!=null ){
            intent.putExtra("withinBuyId", infoBean.getId());
        }
        ActivityUtil.getInstance().startResult(InbuyCreateActivity.this, intent,REQ_INBUY_ADD);
    }
    @OnClick(R.id.tv_inbuy_ljsq)
    public void clickLjsq(){
        // Opens the authorisation page without expecting a result.
        Intent intent = new Intent(InbuyCreateActivity.this, InBuyAuthWanzhuActivity.class);
        ActivityUtil.getInstance().start(InbuyCreateActivity.this,intent);
    }
    /**
     * 其他接口回调监听
     */
    @Override
    public void update(Observable o, Object arg) {
        // Observer callback from the presenter. arg is the name of the request that finished, and
        // each branch reads its result from the model. For create info, the notice marquee is
        // shown when there is notice text and the user has not closed it, and then the data is
        // applied.
        if ("reqInbuyCreateInfo".equals(arg)) {
            createBean = ((InbuyPresenter) presenter).model.getCreateBean();
            if (createBean!=null&&!BBCUtil.isEmpty(createBean.getNotice())&&!isClickCloseTopTip) {
                rl_tip_top.setVisibility(View.VISIBLE);
                tv_tip_top.setContent(createBean.getNotice());
            }else{
                rl_tip_top.setVisibility(View.GONE);
            }
            refreshData();
        }else if("reqInbuyCreateTabInfo".equals(arg)){
            // The tab response replaces createBean, so the tab list and userId saved from the last
            // full response are put back before refreshData reads them.
            createBean = ((InbuyPresenter) presenter).model.getCreateBean();
            createBean.setTabs(tabBeanList);
            createBean.setUserId(userId);
            refreshData();
        } else if ("reqInbuyGoodList".equals(arg)
                || "reqInbuyClassifyAndGoodList".equals(arg)) {
            // Both goods callbacks rebuild the same two lists in place from the model. Clearing
            // them instead of replacing them lets the adapter keep its references. The adapter is
            // built once with these lists; after that it only receives the new dates, interval
            // settings and info bean before redrawing.
            if (classifyList == null) {
                classifyList = new ArrayList<>();
            } else {
                classifyList.clear();
            }
            if (goodBeanList == null) {
                goodBeanList = new ArrayList<>();
            } else {
                goodBeanList.clear();
            }
            if (((SearchModel) presenter.model).getClassifyList() != null) {
                classifyList.addAll(((SearchModel) presenter.model).getClassifyList());
            }
            if (((SearchModel) presenter.model).getGoodBeanList() != null) {
                goodBeanList.addAll(((SearchModel) presenter.model).getGoodBeanList());
            }
            if (inbuyGoodAdapter==null) {
                inbuyGoodAdapter = new InbuyGoodAdapter(InbuyCreateActivity.this,infoBean, classifyList, null,
                        goodBeanList,type,presenter,handler,1);
                inbuyGoodAdapter.setIntervalDayNum(createBean.getIntervalDayNum());
                inbuyGoodAdapter.setDateList(createBean.getDateList());
                inbuyGoodAdapter.setIntervalDayNumList(createBean.getIntervalDayNumList());
                inbuyGoodAdapter.setClassifyId("0");
                rv_inbuy_list.setAdapter(inbuyGoodAdapter);
            }else{
                inbuyGoodAdapter.setIntervalDayNum(createBean.getIntervalDayNum());
                inbuyGoodAdapter.setDateList(createBean.getDateList());
                inbuyGoodAdapter.setIntervalDayNumList(createBean.getIntervalDayNumList());
                inbuyGoodAdapter.setInbuyInfo(infoBean);
                inbuyGoodAdapter.setClassifyId("0");
                inbuyGoodAdapter.notifyDataSetChanged();
            }
        } else if ("reqInbuyBannerList".equals(arg)) {
            // Builds the banner picker. Picking an image sets it as the current bean's banner,
            // redraws the list and saves without navigating.
            List adBeanList = ((SearchModel) presenter.model).getBannerList();
            if (adBeanList != null) {
                imgSelDialog = new ImgSelDialog(InbuyCreateActivity.this,adBeanList, new SelectImgI() {
                    @Override
                    public void selectImg(String url) {
                        if( infoBean!=null ){
                            infoBean.setBannerUrl(url);
                            if( inbuyGoodAdapter!=null ){
                                inbuyGoodAdapter.notifyDataSetChanged();
                            }
                            isCommitType=0;
                            saveInbuyInfo(0);
                        }
                    }
                });
            }
        } else if ("reqInbuyRuleList".equals(arg)) {
            // The rule dialog is created here once the rules arrive.
            InbuyRuleBean inbuyRuleBean = ((InbuyPresenter) presenter).model.getInbuyRuleBean();
            if (inbuyRuleBean != null) {
                sellTipDialog = new SellTipDialog(InbuyCreateActivity.this, inbuyRuleBean);
            }
        }  else if ("reqInbuyUpdate".equals(arg )) {
             // Reacts to the save according to what triggered it, resetting isCommitType first so
             // that later plain saves stay quiet. A value of 1 opens the preview for the current
             // inbuy, and 2 checks the publish result.
             if (isCommitType == 1) {
                isCommitType = 0;
                //跳转 预览页面
                Intent intent = new Intent(InbuyCreateActivity.this, InbuyPreviewMainActivity.class);
                 intent.putExtra("id", infoBean.getId());
                 intent.putExtra("isPreView", true);
                 intent.putExtra("userId", createBean.getUserId());
                 ActivityUtil.getInstance().start(InbuyCreateActivity.this, intent);
            } else if (isCommitType == 2) {
                isCommitType = 0;
                InbuyPubResBean inbuyPubResBean = ((InbuyPresenter) presenter).model.getInbuyPubResBean();
                // A goods list in the publish result names items that could not be published. In
                // that case the tab reloads quietly and a dialog lists the items, offering to
                // publish again. No list means the publish succeeded.
                if (inbuyPubResBean != null && inbuyPubResBean.getGoodsList() != null) {
                    refreshReq(false, false);
                    InbuyGoodNameDialog dialog = new InbuyGoodNameDialog(InbuyCreateActivity.this, inbuyPubResBean.getGoodsList(), "继续发布", "知道了", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            isCommitType = 2;
                            showWaitDialog();
                            saveInbuyInfo(1);
                        }

                        @Override
                        public void executeCancel() {
                        }
                    });
                    dialog.setDialogTitle("商品失效提醒");
                    if( !BBCUtil.isEmpty(inbuyPubResBean.getTitle()) ){
                        dialog.setDialogTitle2(inbuyPubResBean.getTitle());
                    }
                    dialog.setDialogTitle2Left();
                    dialog.setTextScroll(inbuyPubResBean.getGoodsList().size());
                } else {
                    publishSuccess();
                }
            }
        }  else if ("reqShareInfo".equals(arg)) {
            ShareBean shareBean = ((InbuyPresenter) presenter).model.getShareBean();
            if (shareBean != null) {
                shareDialog = new CommonShareDialog(InbuyCreateActivity.this, shareBean);
                shareDialog.setInbuyShare(shareBean.getCopywriting());
            }
        } else if ("reqInbuyGoodDel".equals(arg)) {
            // The deleted item is removed from the local list at the model's tag position, and
            // isDeleteRefresh is set so the tab reload that follows does not re-fetch goods. A
            // position past the end leaves the list unchanged.
            isDeleteRefresh = true;
            int postion = ((InbuyPresenter) presenter).model.getTagPostion();
            if( goodBeanList.size()>postion ){
                goodBeanList.remove(postion);
                if( inbuyGoodAdapter!=null ){
                    inbuyGoodAdapter.notifyDataSetChanged();
                }
            }
            refreshReq(true, false);
        } else if ("reqHXInbuyGoodDel".equals(arg)) {
            refreshReq(true, false);
        }  else if ("reqInbuyThemeList".equals(arg)) {
            // A non-empty theme list shows the theme row and rebuilds the tab strip through one
            // reused InbuyTjAdapter. A null or empty list shows the spacer instead.
            activityBeanList = ((SearchModel) presenter.model).getActivityBeanList();

            if (activityBeanList != null && activityBeanList.size() > 0) {
                rl_gftheme.setVisibility(View.VISIBLE);
                view_top_gfnt.setVisibility(View.GONE);
                if (inbuyTjAdapter == null) {
                    inbuyTjAdapter = new InbuyTjAdapter(InbuyCreateActivity.this, tb_gfng, handler);
                }
                inbuyTjAdapter.creatTimeTab(activityBeanList);
                inbuyTjAdapter.refreshTimeTab();
            } else {
                rl_gftheme.setVisibility(View.GONE);
                view_top_gfnt.setVisibility(View.VISIBLE);
            }
        } else if ("reqInbuyThemeGoodList".equals(arg)) {
            // Handles the result of picking a theme by listing its goods with the total from the
            // page info. Confirming closes the popup if it is open and sends reqInbuyReplace with
            // the chosen theme's id and the inbuy id; the reply reloads the tab.
            InbuyTjGoodBean inbuyTjGoodBean = ((InbuyPresenter) presenter).model.getInbuyTjGoodBean();
            if( inbuyTjGoodBean==null ) return ;
            BasePage basePage=inbuyTjGoodBean.getPageInfo();
            if( basePage==null ) return  ;
            List<GoodBean> goodBeanList=basePage.getList();
            if( goodBeanList!=null ){
                InbuyGoodNameDialog dialog = new InbuyGoodNameDialog(InbuyCreateActivity.this, goodBeanList, "确定", "取消", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        if( tjActivityBean==null ) return ;
                        if( infoBean==null ) return ;
                        if (inbuyTjThemePop != null && inbuyTjThemePop.isShowing()) {
                            inbuyTjThemePop.dismiss();
                            tb_gfng.setVisibility(View.VISIBLE);
                            isShowPop = !isShowPop;
                            iv_doupon_arrow.setImageResource(R.mipmap.icon_double_right);
                        }
                        showWaitDialog();
                        presenter.reqInbuyReplace(tjActivityBean.getId(), infoBean.getId());
                    }
                    @Override
                    public void executeCancel() {
                    }
                });
                dialog.setDialogTitle2(inbuyTjGoodBean.getTitle()+"\n商品（"+basePage.getTotal()+"）");
                dialog.setDialogTitle2Left();
                dialog.setTextScroll(goodBeanList.size());
            }
        } else if ("reqInbuyReplace".equals(arg)) {
            //天降福利刷新列表
            refreshReq(true, false);
        }  else if ("reqInbuyAutoAdd".equals(arg)) {
            refreshReq(true, false);
        } else if ("uploadImage".equals(arg)) {
            // The upload starts from a pool thread in onActivityResult, so this callback posts its
            // UI work to the main thread. A non-empty URL becomes the current bean's banner and is
            // saved without navigating, and the picker's selected position is cleared.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String imgUrl=   ((InbuyPresenter) presenter).model.getUpImgUrl();
                    if( !BBCUtil.isEmpty(imgUrl)){
                        if( infoBean!=null ){
                            infoBean.setBannerUrl(imgUrl);
                            if( inbuyGoodAdapter!=null  ){
                                inbuyGoodAdapter.notifyDataSetChanged();
                            }
                            isCommitType=0;
                            saveInbuyInfo(0);//保存
                            if( imgSelDialog!=null){
                                imgSelDialog.setImgPostion(-1);
                            }
                        }
                    }
                }
            });
        }
        else if ("reqInbuyGoodTop".equals(arg)) {
            // Scrolls to the first goods row, then reloads the tab 200 ms later without the wait
            // dialog.
            goBackTop();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshReq(false, false);
                }
            }, 200);

        }   else if ("reqInbuyGoodUp".equals(arg)) {
            // Moves the item at the tag position up by swapping it with the item above, in the
            // local list only.
            int postion = ((InbuyPresenter) presenter).model.getTagPostion();
            if( goodBeanList.size()>postion ){
                Collections.swap(goodBeanList,postion,postion-1);
                if( inbuyGoodAdapter!=null ){
                    inbuyGoodAdapter.notifyDataSetChanged();
                }
            }
        }  else if ("reqInbuyGoodDown".equals(arg)) {
            // Moves the item down only when a next item exists and that item can join, is not sold
            // out and does not have status 8. Otherwise nothing changes.
            int postion = ((InbuyPresenter) presenter).model.getTagPostion();
            if( goodBeanList.size()>postion+1 ){
                GoodBean bean=goodBeanList.get(postion+1);
                if( !bean.isWithinbuyIsCanJoin()||bean.isSellOut()||bean.getStatus()==8){
                    return ;
                }
                Collections.swap(goodBeanList,postion,postion+1);
                if( inbuyGoodAdapter!=null ){
                    inbuyGoodAdapter.notifyDataSetChanged();
                }
            }
        }  else if ("reqInbuyTzggRed".equals(arg)) {
             // Red dot for unread notice comments; a null result is treated as no unread comments.
             Boolean mCurrentCounter =((InbuyPresenter) presenter).model.getIfNoReadComments();
            if( mCurrentCounter!=null&&mCurrentCounter ){
                tv_tzgg_dot.setVisibility(View.VISIBLE);
            }else{
                tv_tzgg_dot.setVisibility(View.GONE);
            }
        }else if("reqInbuyHelp".equals(arg)){
            // Keeps the help address for goJumpHelp, and shows the help row only when the address
            // is non-empty.
            inbuyHelpH5=((InbuyPresenter) presenter).model.getInbuyHelpH5();
            if( !BBCUtil.isEmpty(inbuyHelpH5) ){
                rl_inbuy_help.setVisibility(View.VISIBLE);
            }else{
                rl_inbuy_help.setVisibility(View.GONE);
            }

        } else if ("reqInbuyRoyaltyTips".equals(arg) ) {
            // Shows the royalty explanation dialog built from the tips fetched through
            // HANDLE_REFRESH_GOOD.
            InbuyRoyaltyTipBean bean=((InbuyPresenter) presenter).model.getInbuyRoyaltyTipBean();
            if( bean!=null ){
                InBuyPriceTipDailog inBuyPriceTipDailog=new InBuyPriceTipDailog(this, bean.getTitle(), bean.getContent(),
                        "", bean.getExplain());
            }
        }
    }
    /**
     * Help page address, chance count and user id from the latest responses. userId is put back
     * onto tab responses in update.
     */
    private String inbuyHelpH5;
    private int surplusCount;
    private String userId;
    /**
     * The item count minus the goods count is the number of rows above the goods, so scrolling to
     * that position lands on the first goods row. For example, 12 adapter items and 10 goods
     * scroll to position 2. Nothing happens when there are no rows above the goods.
     */
    private void goBackTop() {
        if( inbuyGoodAdapter==null ) return  ;
        int count=inbuyGoodAdapter.getItemCount()-goodBeanList.size();
        if( count>0 ) {
            rv_inbuy_list.scrollToPosition(count);
        }
    }
    /**
     * 商品操作 step 2
     */
    private static final int HANDLE_ADD_IMG = 0;//选择内购banner
    /**
     * Message codes for handler, which InbuyGoodAdapter and InbuyTjAdapter receive at
     * construction. They must stay distinct from each other and from HANDLE_COLE_DELGOOD, because
     * the switch in handler dispatches on msg.what.
     */
    private static final int HANDLE_LOAD_MORE = 1;//加载更多
    private static final int HANDLE_TJ_SEL = 2;//天降福利选中
    private static final int HANDLE_TIME_SEL = 3; //状态修改操作
    private final static int HANDLE_REFRESH_GOOD = 20;//显示提成说明

    /**
     * Runs on the main thread and turns messages from adapter rows and popups into presenter calls
     * or dialogs.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case HANDLE_REFRESH_GOOD:
                    // obj carries the string that is passed to the royalty tips request.
                    String msgStr = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqInbuyRoyaltyTips(msgStr);
                    break;
                case HANDLE_ADD_IMG:
                    // Opens the image-source dialog at the bottom of the list and then hides the
                    // soft keyboard.
                    if (ButtonUtil.isFastDoubleClick(R.id.tv_inbuy_banner_add)) {
                        ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
                        return;
                    }
                    // 选择照相或者图库
                    InbuyPicTypeDialog dialog = new InbuyPicTypeDialog(InbuyCreateActivity.this,1000,1001,  new PhotoUtil.PhotoCallback() {
                        @Override
                        public void ReceiveFile(final File file) {
                            // A picked file with a path goes to the crop page, and its upload
                            // (type "6", the in-buy banner) starts from onActivityResult under
                            // REQ_INBUY_CROP. A null file or empty path is not uploaded.
                            if (file != null && !BBCUtil.isEmpty(file.getPath())) {
                                Intent intent = new Intent(InbuyCreateActivity.this, InbuyClipImgActivity.class);
                                intent.putExtra("imgPath", file.getPath());
                                ActivityUtil.getInstance().startResult(InbuyCreateActivity.this, intent, REQ_INBUY_CROP);
                            }
                        }
                        // 6 内购banner
                    }, new InbuyTjI() {
                        @Override
                        public void selInbuyTj() {
                            // The stock banner list is requested only while imgSelDialog is null.
                            // Its callback builds the dialog, and later choices reopen that same
                            // dialog.
                            if( imgSelDialog==null ){
                                showWaitDialog();
                                presenter.reqInbuyBannerList(0);
                            }else{
                                imgSelDialog.showDialog();
                            }

                        }

                        @Override
                        public void dismissListener() {

                        }
                    });
                    dialog.showAtLocation(rv_inbuy_list, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // hide soft input (keyboard)
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    break;
                case HANDLE_TJ_SEL://选中
                    if (ButtonUtil.isFastDoubleClick(R.id.tv_tjhd_add_gfng)) {
                        ToastUtil.show(InbuyCreateActivity.this, R.string.tip_btn_fast);
                        return;
                    }
                    // arg1 is the theme position from the popup, and a position past the list is
                    // ignored. The chosen theme is kept in tjActivityBean for the replace
                    // confirmation.
                    int postion = msg.arg1;
                    if (activityBeanList != null && activityBeanList.size() > postion) {
                        tjActivityBean = activityBeanList.get(postion);
                        showWaitDialog();
                        presenter.reqInbuyThemeGoodList(tjActivityBean.getId());
                        //选择商品列表
                    }
                    break;
                case HANDLE_TIME_SEL:
                    // A time change from the adapter is saved straight away, without navigating.
                    isCommitType=0;
                    saveInbuyInfo(0);
                    break;
                case HANDLE_COLE_DELGOOD: //删除
                    if (infoBean == null) return;
                    String goodsId = (String) msg.obj;
                    // An arg1 of 1 marks the last goods item in its sub-venue and asks for
                    // confirmation, because the sub-venue is deleted along with it. Any other
                    // value deletes at once.
                    if (msg.arg1 == 1) {
                        ConfirmDialog dialog1 = new ConfirmDialog(InbuyCreateActivity.this, "该商品为该分会场的最后一个商品,删除后该分会场也将被删除", "确定", "取消", new ConfirmOKI() {
                            @Override
                            public void executeOk() {
                                showWaitDialog();
                                presenter.reqInbuyGoodDel(goodsId, infoBean.getId(), true);
                            }
                            @Override
                            public void executeCancel() {

                            }
                        });
                        dialog1.textLeft();
                    } else {
                        showWaitDialog();
                        presenter.reqInbuyGoodDel(goodsId, infoBean.getId(), true);
                    }
                    break;
                case HANDLE_LOAD_MORE:
                    // More pages are fetched only while the presenter's haveMore flag is set, and
                    // the result comes back as a goods-list callback.
                    if (presenter != null && ((InbuyPresenter) presenter).haveMore) {
                        presenter.reqInbuyGoodList(infoBean.getId(), 0, true,"0");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void goBack() {
        // Saves pending edits before leaving, with isCommitType 0 so the callback does not
        // navigate.
        isCommitType=0;
        saveInbuyInfo(0);
        super.goBack();
    }

    @Override
    public void refreshNet() {
        // A retry after a network failure repeats the two requests made in initData.
        refreshReq(true, true);
        presenter.reqInbuyHelp();
        super.refreshNet();
    }

    /**
     * With isRefreshData true, it resets to tab 0: it clears both tab beans, restyles the tab
     * titles and requests the full create info. With false, it reloads only the current tab. For
     * example, deletes, replaces and returns from the add pages use false and stay on the current
     * tab, while a successful publish uses true and returns to tab 0.
     */
    public void refreshReq(boolean isShowDialog, boolean isRefreshData) {
        if (isShowDialog) {
            showWaitDialog();
        }
        if (isRefreshData) {
            infoBean1 = null;
            infoBean2 = null;
            tabType=0;
            tv_tab_title1.setTextColor(getResources().getColor(R.color.colorRedMain));
            tv_tab_title1.setBackgroundResource(R.drawable.bg_rect_white_23dp);
            tv_tab_title2.setTextColor(getResources().getColor(R.color.colorBlackText2));
            tv_tab_title2.setBackgroundResource(R.color.transparent);
            presenter.reqInbuyCreateInfo();
        } else {
            presenter.reqInbuyCreateTabInfo(tabType);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // PhotoUtil sees every RESULT_OK result first, before the codes below are checked.
            PhotoUtil.getInstance().onActivityResult(requestCode, data);
            if (requestCode == REQ_INBUY_ADD) {
                // After an add or manage page, a user who had no chances and no inbuy gets a full
                // reload, because the no-chance layout comes from the full response. Otherwise
                // only the current tab reloads.
                if (createBean != null && createBean.getSurplusCount() <= 0 && infoBean == null) {
                    refreshReq(true, true);
                } else {
                    refreshReq(true, false);
                }
            } else if (requestCode == REQ_INBUY_CROP) {
                // The crop page returns the cropped file path. Compressing and uploading run on a
                // pool thread with "6" as the upload type, and the result arrives as
                // "uploadImage".
                final String imgPath = data.getStringExtra("imgPath");
                final File imgFile = new File(imgPath);
                showWaitDialog();
                ExecutorServiceUtil.getInstence().execute(new Runnable() {
                    @Override
                    public void run() {
                        uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", imgFile, "6");
                    }
                });
            } else if (requestCode == REQ_TZGG_POINT) {
                if( createBean==null ) return ;
                // Back from the notice page, the red dot is checked again.
                presenter.reqInbuyTzggRed(createBean.getUserId());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts TimeService on each resume and ignores any exception from starting it, then
        // redraws the goods list.
        try{
            Intent intent = new Intent(InbuyCreateActivity.this, TimeService.class);
            startService(intent);
        }catch (Exception e){}
        if(inbuyGoodAdapter!=null){
            inbuyGoodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregisters the countdown receiver and stops the marquee if it is visible.
            // Exceptions here are printed, not thrown.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            if(tv_tip_top!=null&&tv_tip_top.getVisibility()==View.VISIBLE)
            tv_tip_top.stopRoll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission results on to PhotoUtil.doNext with the request code.
        PhotoUtil.getInstance().doNext(requestCode, grantResults);
    }

    /**
     * 上传图片 step 1 内购banner
     */
    private void uploadFileInThreadByOkHttp(String url, File file,String type) {
        // Compresses the picked image into the app's image cache directory under the same file
        // name, passing 100 to compressImage. It then uploads the compressed copy through the
        // presenter with the given url and type.
        File tagFile = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), file.getName());
        String path = BitmapUtil.compressImage(file.getAbsolutePath(), tagFile.getAbsolutePath(), 100);
        file = new File(path);
        presenter.uploadImage(InbuyCreateActivity.this, file, url, false,type);
    }

    /**
     * Numbers the goods names one per line, so goods A and B give "1、A\n2、B\n". A null or empty
     * list gives an empty string.
     */
    public String getInbuyPubResStr(List<GoodBean> list){
        if( list==null ) return "";
        String str="";
        for (int i=0;i<list.size();i++ ){
            GoodBean info=list.get(i);
            str+=(i+1)+"、"+info.getGoodsName()+"\n";
        }
        return str;
    }
    /**
     * Builds the same numbered text as getInbuyPubResStr.
     */
    public String getInbuyGoodsStr(List<GoodBean> list){
        if( list==null ) return "";
        String str="";
        for (int i=0;i<list.size();i++ ){
            GoodBean info=list.get(i);
            str+=(i+1)+"、"+info.getGoodsName()+"\n";
        }
        return str;
    }

    public InbuyPubResBean getInbuyResBean(){
        InbuyPubResBean bean=new InbuyPubResBean();
        List<GoodBean> goodBeanList=new ArrayList<>();
        for (int i=0;i<3;i++){
            GoodBean goodBean=new GoodBean();
            goodBean.setGoodsName("商品名称商品名称商品名称商品名称商品名称"+i);
            goodBeanList.add(goodBean);
        }
        bean.setTitle("部分商品正在参见平台活动无法内购");
        bean.setGoodsList(goodBeanList);
        return bean;
    }
    public List<InbuyRuleBean> getInbuyRuleList(){
        List<InbuyRuleBean> inbuyRuleBeans=new ArrayList<>();
        for (int i=0;i<3;i++){
            inbuyRuleBeans.add(new InbuyRuleBean());
        }
        return inbuyRuleBeans;
    }

    /**
     * 额外测试数据
     * @return
     */
    private List<ActivityBean> getActivityBeanList(){
        List<ActivityBean> list=new ArrayList<>();
        for (int i=0;i<10;i++) {
            ActivityBean activityBean = new ActivityBean();
            activityBean.setTitle("内购场内");
            list.add(activityBean);
        }
        return list;
    }
    public List<ActivityGoodBean> getThemeList(){
        ActivityGoodBean bean;
        List<ActivityGoodBean> activityGoodBeanList=new ArrayList<>();
        for (int i=0;i<5;i++){
            bean=new ActivityGoodBean();
            bean.setId(263240180005043L);
            List<GoodBean> goodBeanList=new ArrayList<>();
            List<GoodBean> list12=((SearchModel)presenter.model).getGoodBeanList();
            if( i==0 ) {
                goodBeanList.addAll(list12);
                bean.setImgUrl("https://cdn.shop.example/sd/bannerImg/4562112666847184.jpg");
            }else if( i==1 ){
                bean.setImgUrl("https://cdn.shop.example/sd/withinbuy/banner001.png");
            } else{
                goodBeanList.addAll(list12);
                bean.setImgUrl("https://cdn.shop.example/sd/withinbuy/banner010.jpg");
            }
            bean.setTitle("标题"+i);
            for (int k=0;k<4;k++){
                GoodBean goodBean=new GoodBean();
                if( k==0 ) {
                    goodBean.setImgUrl("https://cdn.shop.example/sd/withinbuy/banner010.jpg");
                }else{
                    goodBean.setImgUrl("https://cdn.shop.example/sd/bannerImg/4562112666847184.jpg");
                }
                goodBeanList.add(goodBean);
            }
            bean.setGoodsList(goodBeanList);
            activityGoodBeanList.add(bean);
        }
        return activityGoodBeanList;
    }
}
