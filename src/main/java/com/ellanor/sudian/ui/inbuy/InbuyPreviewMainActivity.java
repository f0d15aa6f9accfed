/*
 * Shows one user's within-buy page: a header with the user's profile and follow state, a
 * countdown, a rotating recent-buyer notice, and a two-column goods list. initData calls
 * refreshReq, which asks InbuyPresenter for the page data. Each result comes back through update
 * as a string key. The page-data key stores createBean and runs refreshData; that fills the header
 * and then requests the goods lists, whose keys rebuild the adapter data. createBean, infoBean and
 * userAccount are set there and are then read by the click handlers, the handler and the dialogs.
 * Each "SD_TIME_TASK" local broadcast drives the countdown and the buyer notice. TimeService is
 * started on every resume.
 */
package com.ellanor.sudian.ui.inbuy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.TimeCalculate;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InbuyGoodAdapter;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyCreateBean;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.inbuy.news.InBuyCommunicateActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Random;

/**
 * The presenter's model is cast to InbuyModel-backed types, and to SearchModel where goods lists,
 * classify lists or the love-buy flag are read.
 */
public class InbuyPreviewMainActivity extends BaseLangActivity<InbuyPresenter> {


    /**
     * TYPE_INBUY_HIS is the value sent as the isFromType extra whenever InbuyHisActivity is opened
     * from this page.
     */
    public static final int TYPE_INBUY_ING = 0;// 进行中
    public static final int TYPE_INBUY_HIS = 1;// 往期
    public static final int TYPE_INBUY_PRE = 2;// 预热

    @BindView(R.id.m_statusBar)
     View mStatusBar;
    @BindView(R.id.rv_inbuy_list)
     RecyclerView rv_inbuy_list;
    @BindView(R.id.iv_inbuy_sqsqwz)
    ImageView iv_inbuy_sqsqwz;
    @BindView(R.id.tv_inbuy_gz)
    TextView tv_inbuy_gz;

    @BindView(R.id.tv_tzgg_dot)
    TextView tv_tzgg_dot;
    @BindView(R.id.iv_good_banner)
    ImageView iv_good_banner;

    @BindView(R.id.ll_buyuser_list)
    LinearLayout ll_buyuser_list;
    @BindView(R.id.iv_user_head)
    CircleImageView iv_user_head;
    @BindView(R.id.tv_user_desc)
    TextView tv_user_desc;

    @BindView(R.id.view_img_layout)
    View view_img_layout;
    @BindView(R.id.mine_image)
    CircleImageView mine_image;
    @BindView(R.id.tv_minename)
    TextView tv_minename;
    @BindView(R.id.iv_mine_sex)
    ImageView iv_mine_sex;
    @BindView(R.id.iv_mine_level)
    ImageView iv_mine_level;

    @BindView(R.id.tv_mine_code)
    TextView tv_mine_code;

    @BindView(R.id.ll_inbuy_search)
    LinearLayout ll_inbuy_search;
    @BindView(R.id.ll_inbuy_time)
    LinearLayout ll_inbuy_time;
    @BindView(R.id.tv_inbuy_timetitle)
    TextView tv_inbuy_timetitle;
    @BindView(R.id.rl_inbuy_time)
    LinearLayout rl_inbuy_time;
    @BindView(R.id.ll_inbuy_yrwq)
    LinearLayout ll_inbuy_yrwq;
    @BindView(R.id.tv_inbuy_yrwq)
    TextView tv_inbuy_yrwq;
    @BindView(R.id.tv_inbuy_time)
    TextView tv_inbuy_time;
    @BindView(R.id.tv_inbuy_time_day)
    TextView tv_inbuy_time_day;
    @BindView(R.id.tv_inbuy_time_hour)
    TextView tv_inbuy_time_hour;
    @BindView(R.id.tv_inbuy_time_fen)
    TextView tv_inbuy_time_fen;
    @BindView(R.id.tv_inbuy_time_miao)
    TextView tv_inbuy_time_miao;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.rl_main_inbuy)
    RelativeLayout rl_main_inbuy;
    @BindView(R.id.rl_main_inbuy_top)
    RelativeLayout rl_main_inbuy_top;
    @BindView(R.id.rl_inbuy_setting)
    RelativeLayout rl_inbuy_setting;
    @BindView(R.id.tv_nodata_reload)
    TextView tv_nodata_reload;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_right_btn)
    LinearLayout ll_right_btn;

    @BindView(R.id.et_inbuy_title)
    EditText et_inbuy_title;


    /**
     * Created lazily on the first tap on a still-running goods item by a user whose type is not 1.
     * Later taps call showDialog on the same instance.
     */
    private ConfirmDialog updataVipDialog;


    /**
     * Rebuilt on each reqShareInfo result that carries a non-null ShareBean.
     */
    private CommonShareDialog shareDialog;

    /**
     * These three lists are created once and handed to the adapter when it is first built. After
     * that they are cleared and refilled in place on each goods response instead of being
     * replaced, then followed by notifyDataSetChanged.
     */
    private List<String> bannerList;
    private List<ActivityGoodBean> classifyList;
    private List<GoodBean> goodBeanList;

    /**
     * When this extra is empty, refreshReq loads the page by userId through reqInbuyHomeByUser;
     * otherwise it loads that specific within-buy by id.
     */
    private String id;
    private String userId;
    private int type;//1玩主 0普通用户
    /**
     * Set to 0 for preview and 1 otherwise, and passed unchanged to every goods-list request.
     */
    private int state;
    private boolean isPreView;
    /**
     * 0 shows the search bar and the preheat/history entry. 1 hides the right button, the follow
     * button and that entry. 2 is what clickYrwq sets when it reopens this activity for the next
     * within-buy.
     */
    private int mainType;

    /**
     * All three are filled from createBean in refreshData. Click handlers read infoBean and
     * userAccount without waiting for that, so taps before the first response see null.
     */
    private InbuyInfoBean infoBean = null;
    private UserAccount userAccount = null;
    private InbuyCreateBean createBean = null;
    private InbuyGoodAdapter inbuyGoodAdapter;

    /**
     * Request codes checked in onActivityResult. The first reloads the whole page; the second
     * reloads only the red dot.
     */
    private final int REQ_REFRESH = 101;//返回刷新
    private final int REQ_REFRESH_REDPOINT = 102;//返回刷新红点

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_preview_main;
    }

    @Override
    public void initView() {
        // 沉浸式状态栏
        mStatusBar.setVisibility(View.GONE);
        // On KitKat and above the status bar is made translucent, and mStatusBar is sized to the
        // status bar height so content starts below it. Below KitKat the placeholder stays GONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //android4.4以上才有用
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }

        // Prepares the empty-state text and image now; refreshData only makes rl_nodata visible
        // when there is no within-buy to show.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("该用户当前暂未开启内购");
        iv_no_data.setImageResource(R.mipmap.cart_empty);

        iv_inbuy_sqsqwz.setVisibility(View.GONE);

        // A missing extra leaves the defaults in place: null ids, isPreView false and mainType 0.
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            userId = intent.getStringExtra("userId");
            isPreView = intent.getBooleanExtra("isPreView", false);
            mainType = intent.getIntExtra("mainType", 0);
        }
        // Only mainType 0 keeps the search bar instead of the title. mainType 1 additionally hides
        // the follow button, the right button and the preheat/history entry, and shows the image
        // layout in their place.
        if (mainType == 0) {
            ll_inbuy_search.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
        } else {
            ll_inbuy_search.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);

            if (mainType == 1) {
                ll_right_btn.setVisibility(View.GONE);
                tv_inbuy_gz.setVisibility(View.GONE);
                ll_inbuy_yrwq.setVisibility(View.GONE);
                view_img_layout.setVisibility(View.VISIBLE);
            }

        }

        if (isPreView) {
            state = 0;
        } else {
            state = 1;
        }

        // Two columns in a vertical staggered grid for the goods adapter.
        MyStaggeredGridLayoutManager manager = new MyStaggeredGridLayoutManager(2, MyStaggeredGridLayoutManager
                .VERTICAL);
        rv_inbuy_list.setLayoutManager(manager);

        // The banner fills the screen width minus two 10dp margins, and its height is derived from
        // the ratio. For example, with a 1080px display and 30px for design_10dp, the width is
        // 1020 and the height is (int)(1020 × 0.4927…) = 502.
        int width = (int) (BBCUtil.getDisplayWidth(this) - 2 * getResources().getDimension(R.dimen.design_10dp));
        double ratio = 0.4927536231884058;
        RelativeLayout.LayoutParams lp_image = new RelativeLayout.LayoutParams(width, (int) (width *
                ratio));
        lp_image.setMargins(0, (int) getResources().getDimension(R.dimen.design_10dp), 0, 0);
        lp_image.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_good_banner.setLayoutParams(lp_image);
        // The same LayoutParams object is given to both the banner and rl_inbuy_setting, so they
        // share size, margin and centering.
        rl_inbuy_setting.setLayoutParams(lp_image);

        // Registered for the whole life of the activity and unregistered in onDestroy. Each
        // broadcast ticks the countdown and the buyer notice once.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("SD_TIME_TASK"));

    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }


    @Override
    public void initData() {
        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }
        refreshReq();
    }

    /**
     * Fires three independent requests. Their results are handled in update by key name, so each
     * part of the page refreshes on its own. It is also used as the reload path by refreshNet, by
     * onActivityResult and by an expired countdown.
     */
    public void refreshReq() {
        showWaitDialog();

        if (BBCUtil.isEmpty(id)) {
            presenter.reqInbuyHomeByUser(userId);
        } else {
            presenter.reqInbuyInfoById(id);
        }
        presenter.reqVipGrantApplyInfo(userId);
        presenter.reqInbuyTzggRed(userId);
    }

    @OnClick(R.id.rl_left_back)
    public void clickBack() {

        goBack();
    }

    /**
     * Always reports RESULT_OK, so a caller that started this page for a result, such as a parent
     * instance using REQ_REFRESH, reloads on return.
     */
    @Override
    protected void goBack() {
        ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
    }

    @OnClick({R.id.iv_search, R.id.ll_inbuy_search})
    public void clickSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("formInbuyHome", true);
        intent.putExtra("userId", userId);
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_tzgg)
    public void clickTzgg() {
        Intent intent = new Intent(this, InBuyCommunicateActivity.class);
        intent.putExtra("withinBuyUserId", userId);
        intent.putExtra("type", 2);
        if (userAccount != null && !userAccount.getRandomCode().equals(MMKVUtil
                .getString("inviteCode"))) {
            intent.putExtra("isSelf", false);
        } else {
            intent.putExtra("isSelf", true);
        }
        ActivityUtil.getInstance().startResult(this, intent, REQ_REFRESH_REDPOINT);
    }

    @OnClick(R.id.iv_share)
    public void clickShare() {
        if (ButtonUtil.isFastDoubleClick(R.id.iv_share)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }

        showWaitDialog();
        presenter.reqShareInfo(userId, "23");
    }

    @OnClick(R.id.tv_inbuy_gz)
    public void clickGz() {

        // Not-logged-in users are sent to login before the double-click check. The follow button
        // is only flipped in update after reqUpdateUserWatch succeeds.
        if (!BBCUtil.isLogin(this)) {
            Intent mineIntent1 = new Intent(this, LoginActivity.class);
            ActivityUtil.getInstance().start(this, mineIntent1);
            return;
        }

        if (ButtonUtil.isFastDoubleClick(R.id.tv_inbuy_gz)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }

        showWaitDialog();
        presenter.reqUpdateUserWatch(userId);
    }

    @OnClick(R.id.tv_minename)
    public void goCopy() {
        if (userAccount == null) {
            return;
        }

        if (userAccount != null && !BBCUtil.isEmpty(userAccount.getRandomCode())) {
            BBCUtil.copy(userAccount.getRandomCode(), this);
            ToastUtil.show(this, "已经复制到剪切板");
        } else {
            return;
        }
    }

    @OnClick(R.id.ll_inbuy_yrwq)
    public void clickYrwq() {
        if (mainType == 0) {
            if (!BBCUtil.isEmpty(infoBean.getNextWithinBuyId())) {
                Intent intent = new Intent(this, InbuyPreviewMainActivity.class);
                intent.putExtra("isPreView", isPreView);
                intent.putExtra("userId", userId);
                intent.putExtra("id", infoBean.getNextWithinBuyId());
                intent.putExtra("mainType", 2);
                ActivityUtil.getInstance().startResult(this, intent, REQ_REFRESH);
            } else if (userAccount.isHasPreWithinBuy()) {
                Intent intent_inbuyhis = new Intent(this, InbuyHisActivity.class);
                intent_inbuyhis.putExtra("isFromType", TYPE_INBUY_HIS);
                intent_inbuyhis.putExtra("userId", userId);
                ActivityUtil.getInstance().start(this, intent_inbuyhis);
            }
        } else if (mainType == 2) {
            // 预热页面，查看往期内购列表
            if (userAccount.isHasPreWithinBuy()) {
                Intent intent_inbuyhis = new Intent(this, InbuyHisActivity.class);
                intent_inbuyhis.putExtra("isFromType", TYPE_INBUY_HIS);
                intent_inbuyhis.putExtra("userId", userId);
                ActivityUtil.getInstance().start(this, intent_inbuyhis);
            }
        }

    }

    @OnClick(R.id.iv_inbuy_sqsqwz)
    public void clickSqsqwz() {

        if (!BBCUtil.isLogin(this)) {
            Intent mineIntent1 = new Intent(this, LoginActivity.class);
            ActivityUtil.getInstance().start(this, mineIntent1);
            return;
        }

        if (ButtonUtil.isFastDoubleClick(R.id.iv_inbuy_sqsqwz)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }

        showWaitDialog();
        presenter.reqApplyVipGrant(userId);
    }

    @Override
    public void update(Observable observable, Object data) {
        if ("reqInbuyInfoById".equals(data) || "reqInbuyHomeByUser".equals(data)) {
            // Both page-load requests store their result as the model's create bean. refreshData
            // then redraws the header from it.
            createBean = ((InbuyPresenter) presenter).model.getCreateBean();
            refreshData();
        } else if ("reqInbuyGoodList".equals(data) || "reqInbuyClassifyAndGoodList".equals(data)) {

            if (classifyList == null) {
                classifyList = new ArrayList<>();
            } else {
                classifyList.clear();
            }

            if (bannerList == null) {
                bannerList = new ArrayList<>();
            } else {
                bannerList.clear();
            }

            if (goodBeanList == null) {
                goodBeanList = new ArrayList<>();
            } else {
                goodBeanList.clear();
            }

            if (((SearchModel) ((InbuyPresenter) presenter).model).getClassifyList() != null) {
                classifyList.addAll(((SearchModel) ((InbuyPresenter) presenter).model).getClassifyList());
            }

            if (((SearchModel) ((InbuyPresenter) presenter).model).getGoodBeanList() != null) {
                goodBeanList.addAll(((SearchModel) ((InbuyPresenter) presenter).model).getGoodBeanList());
            }

            // Only the home layout (mainType 0) puts the group image into the banner list. When
            // the image URL is empty, the banner list stays empty.
            if (mainType == 0) {
                if (createBean != null && !BBCUtil.isEmpty(createBean.getGroupImgUrl())) {
                    bannerList.add(createBean.getGroupImgUrl());
                }
            }

            if (inbuyGoodAdapter == null) {
                // The handler passed here is the one whose case 1 loads the next goods page and
                // whose CLICK_GOODDETAIL_HIS case checks a goods id.
                inbuyGoodAdapter = new InbuyGoodAdapter(this, null, classifyList, bannerList,
                        goodBeanList, type, presenter, handler, 1);
                inbuyGoodAdapter.setPreView(isPreView);
                inbuyGoodAdapter.setFromPreView(1);
                inbuyGoodAdapter.setMainType(mainType);
                if (createBean != null) {
                    inbuyGoodAdapter.setOwnMarket(createBean.isOwnMarket());
                }
                if (infoBean != null) {
                    inbuyGoodAdapter.setWithinBuyId(infoBean.getId());
                    inbuyGoodAdapter.setState(infoBean.getState());
                }
                rv_inbuy_list.setAdapter(inbuyGoodAdapter);
            } else {
                // Settings are reapplied on every response because a reload may have replaced
                // infoBean, for example with a new id or state, since the adapter was created.
                inbuyGoodAdapter.setPreView(isPreView);
                inbuyGoodAdapter.setFromPreView(1);
                inbuyGoodAdapter.setMainType(mainType);
                if (createBean != null) {
                    inbuyGoodAdapter.setOwnMarket(createBean.isOwnMarket());
                }
                if (infoBean != null) {
                    inbuyGoodAdapter.setWithinBuyId(infoBean.getId());
                    inbuyGoodAdapter.setState(infoBean.getState());
                }
                inbuyGoodAdapter.notifyDataSetChanged();

            }

        } else if ("reqShareInfo".equals(data)) {

            ShareBean shareBean = ((InbuyPresenter) presenter).model.getShareBean();
            if (shareBean != null) {
                shareDialog = new CommonShareDialog(this, shareBean);
                shareDialog.setInbuyShare(shareBean.getCopywriting());
            }

        } else if ("reqUpdateUserWatch".equals(data)) {

            // The follow flag is flipped locally after a successful toggle instead of being
            // re-read from the server. The button is then restyled to match.
            userAccount.setIfWatch(!userAccount.isIfWatch());

            if (userAccount.isIfWatch()) {
                tv_inbuy_gz.setText("已关注");
                tv_inbuy_gz.setTextColor(getResources().getColor(R.color.colorBlackText2));
                tv_inbuy_gz.setBackgroundResource(R.drawable.bg_rect_stroke_black2_9dp);
            } else {
                tv_inbuy_gz.setText("关注");
                tv_inbuy_gz.setTextColor(getResources().getColor(R.color.colorRedMain));
                tv_inbuy_gz.setBackgroundResource(R.drawable.bg_rect_stroke_red13);
            }

        } else if ("reqInbuyGoodLove".equals(data)) {

            // isLoveBuy
            int postion = ((InbuyPresenter) presenter).model.getTagPostion();

            if (((SearchModel) ((InbuyPresenter) presenter).model).getGoodBeanList().size() > postion) {
                ((SearchModel<?>) ((InbuyPresenter) presenter).model).getGoodBeanList().get(postion).setLoveBuyState(1);
                if (inbuyGoodAdapter != null) {
                    inbuyGoodAdapter.notifyDataSetChanged();
                }
            }

        } else if ("reqVipGrantApplyInfo".equals(data)) {

            // Visibility of the upgrade-request button follows the server's flag on every
            // reqVipGrantApplyInfo result.
            if (((InbuyPresenter) presenter).model.getVipGrantInfo().isIfShowVipGrantApply()) {
                iv_inbuy_sqsqwz.setVisibility(View.VISIBLE);
            } else {
                iv_inbuy_sqsqwz.setVisibility(View.GONE);
            }

        } else if ("reqGoodsExistsWithinBuy".equals(data)) {

            // The goods id stored by the model is the one sent from the handler's
            // CLICK_GOODDETAIL_HIS case. Its result decides which dialog or page hisGoGoodDetail
            // opens.
            Boolean ifWithInbuy = ((InbuyPresenter) presenter).model.getIfWithInbuying();

            hisGoGoodDetail(ifWithInbuy, ((InbuyPresenter) presenter).model.getGoodsId());
        } else if ("reqApplyVipGrant".equals(data)) {
            // The button is hidden once the request succeeds, so the same user cannot send it
            // twice from this screen.
            iv_inbuy_sqsqwz.setVisibility(View.GONE);

            new ConfirmDialog(this, "您的升级请求已发送成功\n发布者审核授权后您将自动升级为玩主并可参与享受内购场活动优惠", "", "我知道了", null)
                    .hiddenOkBtn();
        } else if ("reqInbuyTzggRed".equals(data)) {

            // A null result is treated the same as no unread items, and the dot is hidden.
            Boolean ifNoReadComments = ((InbuyPresenter) presenter).model.getIfNoReadComments();

            if (ifNoReadComments != null && ifNoReadComments) {
                tv_tzgg_dot.setVisibility(View.VISIBLE);
            } else {
                tv_tzgg_dot.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Does nothing until both createBean and its user account exist. Without an account none of
     * the header, the goods requests or the empty state is touched.
     */
    public void refreshData() {
        if (createBean == null) {
            return;
        }
        infoBean = createBean.getWithInbuy();
        userAccount = createBean.getUserAccount();

        if (userAccount == null) {
            return;
        }

        // mainType 1 keeps the plain time row and skips the title, follow and countdown setup that
        // follows.
        if (mainType == 1) {
            rl_inbuy_time.setVisibility(View.GONE);
            ll_inbuy_time.setVisibility(View.VISIBLE);
        } else {
            if (mainType == 0) {
                // The label is built from two facts. With a next within-buy and earlier ones it
                // becomes "预热/往期内购"; with only a next one, "预热中内购"; with only earlier ones,
                // "往期内购". With neither, the entry is hidden and the image layout is shown instead.
                String title = "";

                if (infoBean != null) {
                    if (!BBCUtil.isEmpty(infoBean.getNextWithinBuyId())) {
                        title = "预热";
                    }
                }

                if (userAccount.isHasPreWithinBuy()) {
                    if (!BBCUtil.isEmpty(title)) {
                        title = title + "/往期";
                    } else {
                        title = "往期";
                    }
                } else {
                    if (!BBCUtil.isEmpty(title)) {
                        title = title + "中";
                    }
                }

                if (!BBCUtil.isEmpty(title)) {
                    title = title + "内购";
                    tv_inbuy_yrwq.setText(title);
                    ll_inbuy_yrwq.setVisibility(View.VISIBLE);
                    view_img_layout.setVisibility(View.GONE);
                } else {
                    ll_inbuy_yrwq.setVisibility(View.GONE);
                    view_img_layout.setVisibility(View.VISIBLE);
                }

            } else if (mainType == 2) {

                if (userAccount.isHasPreWithinBuy()) {
                    tv_inbuy_yrwq.setText("往期内购");
                    ll_inbuy_yrwq.setVisibility(View.VISIBLE);
                    view_img_layout.setVisibility(View.GONE);
                } else {
                    ll_inbuy_yrwq.setVisibility(View.GONE);
                    view_img_layout.setVisibility(View.VISIBLE);
                }
            }

            // The follow button is hidden on the user's own page. Its visibility is checked again
            // below to choose how far the nickname is truncated.
            if (userAccount.isSelf()) {
                tv_inbuy_gz.setVisibility(View.GONE);
            } else {
                tv_inbuy_gz.setVisibility(View.VISIBLE);

                if (userAccount.isIfWatch()) {
                    tv_inbuy_gz.setText("已关注");
                    tv_inbuy_gz.setTextColor(getResources().getColor(R.color.colorBlackText2));
                    tv_inbuy_gz.setBackgroundResource(R.drawable.bg_rect_stroke_black2_9dp);
                } else {
                    tv_inbuy_gz.setText("关注");
                    tv_inbuy_gz.setTextColor(getResources().getColor(R.color.colorRedMain));
                    tv_inbuy_gz.setBackgroundResource(R.drawable.bg_rect_stroke_red13);
                }
            }


            // State 1 counts down to the start and state 2 to the end, both through setInbuyTime.
            // Any other state, or no within-buy, shows the plain time range instead.
            if (infoBean != null && infoBean.getState() == 1) {
                ll_inbuy_time.setVisibility(View.GONE);
                tv_inbuy_timetitle.setText("距开始");
                rl_inbuy_time.setVisibility(View.VISIBLE);

                setInbuyTime();

            } else if (infoBean != null && infoBean.getState() == 2) {
                ll_inbuy_time.setVisibility(View.GONE);
                tv_inbuy_timetitle.setText("距结束");
                rl_inbuy_time.setVisibility(View.VISIBLE);

                setInbuyTime();
            } else {
                ll_inbuy_time.setVisibility(View.VISIBLE);
                rl_inbuy_time.setVisibility(View.GONE);
            }
        }

        // The rotating buyer notice runs only while state is 2 and there are buyers. Non-zero
        // server values replace the default 3–10 tick delay bounds before the first random delay
        // is drawn.
        if (infoBean != null && infoBean.getState() == 2) {
            buyList = createBean.getBuyList();

            if (buyList != null && buyList.size() > 0) {
                if (createBean.getRandomEndTime() != 0) {
                    maxDelay = createBean.getRandomEndTime();
                }

                if (createBean.getRandomStartTime() != 0) {
                    minDelay = createBean.getRandomStartTime();
                }

                nowDelay = getNextDealy();

                // The notice starts hidden at alpha 0, so the first showView fades it in from
                // transparent. The first buyer is loaded now so it is ready when it appears.
                ll_buyuser_list.setVisibility(View.GONE);
                ll_buyuser_list.animate().alpha(0f);

                ImageLoadUtils.doLoadCircleImageUrl(iv_user_head, buyList.get(0)
                        .getHeadUrl());
                String nickName = buyList.get(0).getNickName();

                // Names longer than two characters keep the first two and add "*". For example,
                // "Alexander" becomes "Al*", while a one- or two-character name is shown
                // unchanged.
                if (!BBCUtil.isEmpty(nickName) && nickName.length() > 2) {
                    nickName = nickName.substring(0, 2) + "*";
                }
                tv_user_desc.setText(nickName + "刚刚下单成功");

            } else {
                ll_buyuser_list.setVisibility(View.GONE);
            }
        } else {
            buyList = null;
            ll_buyuser_list.setVisibility(View.GONE);
        }

        if (infoBean != null && !BBCUtil.isEmpty(infoBean.getTitle())) {
            setTitle(infoBean.getTitle());
        }

        if (infoBean != null) {
            ImageLoadUtils.doLoadImageRound(iv_good_banner, infoBean.getBannerUrl(), getResources()
                    .getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);

            if (!BBCUtil.isEmpty(infoBean.getTitle())) {
                et_inbuy_title.setText(infoBean.getTitle());
                tv_title.setText(infoBean.getTitle());
            } else {
                // A single space rather than an empty string is written when the title is empty.
                et_inbuy_title.setText(" ");
                tv_title.setText(" ");
            }

            tv_inbuy_time.setText("内购时间：" + infoBean.getStartTimeStr() + "~" + infoBean.getEndTimeStr());
        }

        if (userAccount != null) {

            ImageLoadUtils.doLoadCircleImageUrl(mine_image, userAccount.getHeadUrl());
            String nickName = "";

            if (BBCUtil.isEmpty(userAccount.getNickName())) {
                nickName = userAccount.getUserName();
            } else {
                nickName = userAccount.getNickName();
            }

            // Allows nine characters when the follow button is hidden and five when it takes up
            // room. For example, "abcdefgh" is shown as "abcde..." next to a visible follow
            // button.
            if (tv_inbuy_gz.getVisibility() == View.GONE) {
                if (nickName.length() > 9) {
                    nickName = nickName.substring(0, 9) + "...";
                }
            } else {
                if (nickName.length() > 5) {
                    nickName = nickName.substring(0, 5) + "...";
                }
            }

            tv_minename.setText(nickName);

            if (userAccount.getSex() == 0) {
                iv_mine_sex.setImageResource(R.mipmap.icon_girl);
            } else {
                iv_mine_sex.setImageResource(R.mipmap.icon_boy);
            }

            // Level icon by getIfBillVip: below 2 is normal, 2 is play, 3 is jinpai, and 4 or more
            // is zuanshi.
            if (userAccount.getIfBillVip() < 2) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_normal);
            } else if (userAccount.getIfBillVip() == 2) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_play);
            } else if (userAccount.getIfBillVip() == 3) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_jinpai);
            } else if (userAccount.getIfBillVip() >= 4) {
                iv_mine_level.setImageResource(R.mipmap.icon_level_zuanshi);
            }

            tv_mine_code.setText("邀请码：" + userAccount.getRandomCode());

        }


        // Both goods requests use the same state and id. Their results reach update separately,
        // and each one rebuilds the list.
        if (infoBean != null) {
            showWaitDialog();
            presenter.reqInbuyGoodList(infoBean.getId(), state, false, "0");
            presenter.reqInbuyClassifyAndGoodList(state, infoBean.getId());

            rl_nodata.setVisibility(View.GONE);
            rl_main_inbuy.setBackgroundColor(getResources().getColor(R.color.colorBackGroud));
            rv_inbuy_list.setBackgroundColor(getResources().getColor(R.color.colorBackGroud));
            rv_inbuy_list.setVisibility(View.VISIBLE);
        } else {
            // With no within-buy, the empty state replaces the whole top area. The search bar
            // comes back whatever mainType is, and a history button appears when the account has
            // earlier within-buys.
            rl_nodata.setVisibility(View.VISIBLE);
            rl_main_inbuy_top.setVisibility(View.GONE);
            ll_right_btn.setVisibility(View.VISIBLE);
            ll_inbuy_search.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);

            rl_main_inbuy.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            rv_inbuy_list.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            rv_inbuy_list.setVisibility(View.GONE);

            ll_inbuy_time.setVisibility(View.GONE);
            ll_inbuy_yrwq.setVisibility(View.GONE);

            if (userAccount.isHasPreWithinBuy()) {
                tv_nodata_reload.setText("往期内购");
                tv_nodata_reload.setTextColor(getResources().getColor(R.color.colorRedMain));
                tv_nodata_reload.setBackgroundResource(R.drawable.bg_rect_stroke_red17);
                tv_nodata_reload.setVisibility(View.VISIBLE);
                tv_nodata_reload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent_inbuyhis = new Intent(InbuyPreviewMainActivity.this, InbuyHisActivity.class);
                        intent_inbuyhis.putExtra("isFromType", TYPE_INBUY_HIS);
                        intent_inbuyhis.putExtra("userId", userId);
                        ActivityUtil.getInstance().start(InbuyPreviewMainActivity.this, intent_inbuyhis);
                    }
                });
            }
        }

    }

    // 倒计时
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // Each broadcast ticks the countdown only while it is shown, and advances the buyer notice
        // only while there are buyers. Nothing happens before infoBean is loaded.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (infoBean == null) {
                return;
            }

            if (rl_inbuy_time.getVisibility() == View.VISIBLE) {
                setInbuyTime();
            }

            // 顶部购买用户显示
            if (buyList != null && buyList.size() > 0) {
                updateTime();
            }

        }
    };

    // 倒计时
    private void setInbuyTime() {

        // The difference for the current state is read, then stored minus one. The text therefore
        // shows the value from before this tick, and the stored value falls by one per broadcast.
        if (infoBean != null) {
            long timeDiff = 0;

            if (infoBean.getState() == 1) {
                timeDiff = infoBean.getTimeDiff();
                infoBean.setTimeDiff(timeDiff - 1);
            } else if (infoBean.getState() == 2) {
                timeDiff = infoBean.getEndTimeDiff();
                infoBean.setEndTimeDiff(timeDiff - 1);
            }

            // Only the hour entry is split further. For example, an hour value of "50" gives
            // "还剩2天" with an hour field of "02", while minutes and seconds are shown as the map
            // gives them.
            Map<String, String> map = TimeCalculate.getTimeMap(0, timeDiff);

            if (map != null && map.size() > 0) {

                String hour = map.get("hour");

                int hour_int = 0;

                if (!BBCUtil.isEmpty(hour)) {
                    hour_int = Integer.parseInt(hour);
                }

                int day = hour_int / 24;

                if (day == 0) {
                    tv_inbuy_time_day.setText("还剩");
                } else {
                    tv_inbuy_time_day.setText("还剩" + day + "天");
                }

                hour_int = hour_int % 24;

                tv_inbuy_time_hour.setText(String.format(Locale.getDefault(), "%02d", hour_int));
                tv_inbuy_time_fen.setText(map.get("min"));
                tv_inbuy_time_miao.setText(map.get("sec"));
            } else {
                // When the map comes back null or empty, the whole page is reloaded one second
                // later through refreshReq.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshReq();
                    }
                }, 1000);
            }
        }
    }


    // 以下是滚动展示用户内购下单数据================================================================================

    private long timeSecond = 0;//计时

    /**
     * Ticks to wait while hidden before the next fade-in. It is redrawn by getNextDealy each time
     * the notice appears.
     */
    private int nowDelay = 5;
    /**
     * The timeSecond value at the last show or hide. Both wait checks in updateTime measure from
     * it.
     */
    private long nowOptionSecond;//本次出现的时间

    /**
     * Upper and lower bounds for the hidden delay. refreshData replaces each one only when the
     * server sends a non-zero value.
     */
    private int maxDelay = 10;
    private int minDelay = 3;

    /**
     * Buyers to rotate through in the notice. It is set to null whenever the within-buy is not in
     * state 2, which stops the rotation.
     */
    private List<UserAccount> buyList;
    /**
     * Only ever increases. It is reduced modulo the list size when a buyer is picked.
     */
    private int showPostion;//展示位置

    /**
     * Alternates two phases, counted in broadcast ticks. While hidden, it waits nowDelay ticks,
     * draws a new delay and fades in. While shown, it waits a fixed 5 ticks, moves to the next
     * buyer and fades out. For example, with nowDelay 4 the notice appears four ticks after it
     * last changed and stays for five.
     */
    public void updateTime() {

        timeSecond++;

        if (buyList != null && buyList.size() > 0) {
            if (ll_buyuser_list.getVisibility() == View.GONE) {

                if (timeSecond - nowOptionSecond >= nowDelay) {
                    nowOptionSecond = timeSecond;
                    nowDelay = getNextDealy();
                    showView(ll_buyuser_list);
                }

            } else {
                if (timeSecond - nowOptionSecond >= 5) {
                    nowOptionSecond = timeSecond;
                    showPostion++;
                    hiddenView(ll_buyuser_list);
                }
            }
        }
    }

    private void showView(final LinearLayout llView) {
        // The listener is cleared because the animator keeps the one set by hiddenView. Without
        // this, that listener's onAnimationEnd would set the view GONE again when the fade-in
        // finishes.
        llView.animate()
                .alpha(1f)
                .setDuration(1000)
                .setListener(null);
        llView.setVisibility(View.VISIBLE);
    }

    private void hiddenView(final LinearLayout llView) {
        // The next buyer is loaded at the end of the fade-out, while the view is GONE, so the next
        // fade-in shows it. The index wraps, so with 3 buyers and showPostion 4 the buyer at index
        // 1 is shown.
        llView.animate()
                .alpha(0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        llView.setVisibility(View.GONE);

                        if (buyList != null && buyList.size() > 0) {
                            int paramIndex = showPostion % buyList.size();
                            ImageLoadUtils.doLoadCircleImageUrl(iv_user_head, buyList.get(paramIndex)
                                    .getHeadUrl());

                            String nickName = buyList.get(paramIndex).getNickName();

                            if (!BBCUtil.isEmpty(nickName) && nickName.length() > 2) {
                                nickName = nickName.substring(0, 2) + "*";
                            }
                            tv_user_desc.setText(nickName + "刚刚下单成功");
                        }
                    }
                });
    }

    /**
     * 取随机数(显示延时)
     */
    private int getNextDealy() {
        /**
         * 最大时间，最小时间，时间间隔随机范围
         */
        Random random = new Random();
        int randomTime = 0;
        // With the defaults of 10 and 3, nextInt gives 0–9, "% 8" maps that to 0–7 (8 and 9 wrap
        // to 0 and 1), and adding 3 gives a delay of 3–10 ticks.
        randomTime = random.nextInt(maxDelay) % (maxDelay - minDelay + 1) + minDelay;
        return randomTime;
    }

    public List<ActivityGoodBean> getThemeList() {
        // Builds five sample themes. Index 1 holds only the four placeholder goods added below;
        // every other index holds the model's goods list followed by those four.
        List<ActivityGoodBean> themeList = new ArrayList<>();

        for (int index = 0; index < 5; index++) {
            ActivityGoodBean activityGoodBean = new ActivityGoodBean();

            activityGoodBean.setId(263240180005043L);

            List<GoodBean> goodList = new ArrayList<>();
            List<GoodBean> list = ((SearchModel) ((InbuyPresenter) presenter).model).getGoodBeanList();

            if (index == 0) {
                goodList.addAll(list);
                activityGoodBean.setImgUrl("https://image.shop.example/sd/bannerImg/4562112666847184.jpg");
            } else if (index == 1) {
                activityGoodBean.setImgUrl("https://image.shop.example/sd/withinbuy/banner001.png");
            } else {
                goodList.addAll(list);
                activityGoodBean.setImgUrl("https://image.shop.example/sd/withinbuy/banner010.jpg");
            }
            activityGoodBean.setTitle("标题" + index);

            for (int count = 0; count < 4; count++) {
                GoodBean goodBean = new GoodBean();
                if (count == 0) {
                    goodBean.setImgUrl("https://image.shop.example/sd/withinbuy/banner010.jpg");
                } else {
                    goodBean.setImgUrl("https://image.shop.example/sd/bannerImg/4562112666847184.jpg");
                }

                goodList.add(goodBean);
            }
            activityGoodBean.setGoodsList(goodList);

            // 添加主题
            themeList.add(activityGoodBean);
        }

        return themeList;
    }
// ============================================================================================================

    // 页面刷新
    @Override
    public void refreshNet() {
        // Runs the base network refresh and then the same three requests as the first load.
        super.refreshNet();
        refreshReq();
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            startService(new Intent(this, TimeService.class));
        } catch (Exception e) {

        }

        if (inbuyGoodAdapter != null) {
            inbuyGoodAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Messages come from the adapter, which receives this handler. Both cases call
     * infoBean.getId(), so they depend on the page having loaded.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 1:// 请求数据

                    // Further pages are requested only while the presenter reports haveMore. This
                    // call passes true where refreshData passes false.
                    if (presenter != null && ((InbuyPresenter) presenter).haveMore) {
                        presenter.reqInbuyGoodList(infoBean.getId(), state, true, "0");
                    }
                    break;

                case CLICK_GOODDETAIL_HIS:
                    // msg.obj must be the goods id as a String. The answer arrives in update as
                    // reqGoodsExistsWithinBuy.
                    String goodsId = (String) msg.obj;
                    showWaitDialog();
                    presenter.reqGoodsExistsWithinBuy(goodsId);
                    break;

            }

            super.handleMessage(msg);
        }
    };

    /**
     * Message code shared with the adapter for a tap on a goods item.
     */
    public static final int CLICK_GOODDETAIL_HIS = 100;

    /**
     * Decides where a goods tap leads. A goods item still in the within-buy goes straight to the
     * within-buy detail only for a type 1 user in their own market. A type 1 user outside it is
     * offered the daily price, a user of any other type gets an upgrade prompt, and an ended or
     * unknown result offers the daily price.
     */
    public void hisGoGoodDetail(Boolean ifWithInbuy, String goodsId) {

        if (createBean == null) {
            return;
        }

        if (infoBean == null) {
            return;
        }

        // 商品是否仍在内购期间
        if (ifWithInbuy != null && ifWithInbuy) {
            // 非玩主
            if (type != 1) {
                if (updataVipDialog == null) {
                    updataVipDialog = new ConfirmDialog(this, "仅玩主可参与内购", "马上升级",
                            "返回", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            // The flag is set before jumping to the home activity with 2. The
                            // confirm action does nothing else.
                            ProductInfoActivity.GO_MAINPLAY = true;
                            SDJumpUtil.goHomeActivity(InbuyPreviewMainActivity.this, 2);
                        }

                        @Override
                        public void executeCancel() {

                        }
                    });
                } else {
                    updataVipDialog.showDialog();
                }
            } else {

                // For a user outside the market, confirming opens the same detail page with the
                // within-buy id and goods id; cancelling does nothing.
                if (!createBean.isOwnMarket()) {
                    new ConfirmDialog(this, "您非该用户团队成员无法以该内购价购买", "日常价购买", "取消", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            Intent intent = new Intent(InbuyPreviewMainActivity.this, ProductInfoActivity.class);
                            intent.putExtra("withinbuyId", infoBean.getId());
                            intent.putExtra("goodsId", goodsId);
                            ActivityUtil.getInstance().start(InbuyPreviewMainActivity.this, intent);
                        }

                        @Override
                        public void executeCancel() {

                        }
                    }).textLeft();
                    return;
                }

                // 直接进入内购商品详情页面
                Intent intentProduct = new Intent(this, ProductInfoActivity.class);
                intentProduct.putExtra("withinbuyId", infoBean.getId());
                intentProduct.putExtra("goodsId", goodsId);
                ActivityUtil.getInstance().start(this, intentProduct);
            }
        } else {
            // 本商品已结束内购，可点击想买或留言通知发布者
            ConfirmDialog dialog = new ConfirmDialog(this, "本商品已结束内购，可点击想买或留言通知发布者",
                    "日常价购买", "取消", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    // 直接进入内购商品详情页面
                    Intent intentProduct = new Intent(InbuyPreviewMainActivity.this, ProductInfoActivity.class);
                    intentProduct.putExtra("withinbuyId", infoBean.getId());
                    intentProduct.putExtra("goodsId", goodsId);
                    ActivityUtil.getInstance().start(InbuyPreviewMainActivity.this, intentProduct);
                }

                @Override
                public void executeCancel() {

                }
            });
            dialog.textLeft();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Pairs with the registration in initView. Any exception from unregistering is only
            // printed, so destruction always completes.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. REQ_REFRESH reloads the page after a nested
        // within-buy page returns, and REQ_REFRESH_REDPOINT re-fetches only the unread dot.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQ_REFRESH) {
                refreshReq();
            } else if (requestCode == REQ_REFRESH_REDPOINT) {
                presenter.reqInbuyTzggRed(userId);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
