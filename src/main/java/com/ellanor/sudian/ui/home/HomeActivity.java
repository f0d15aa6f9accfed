/*
 * Hosts five tab fragments in mContainer, creating each on first selection and then only hiding
 * and showing it. The static goWhere and isRefresh let other code ask for a tab switch or a
 * refresh, which onResume, selectTab and refreshTab consume. At startup the version request
 * answers in update, which starts a chain: an optional splash ad with a countdown, then an
 * optional upgrade dialog, then at most one home popup dialog. Tabs that need login send the user
 * to LoginActivity and store the wanted tab in goWhere, so onResume can switch after login. Local
 * broadcasts and a Handler feed push links, message dots, dialog callbacks and the ad countdown
 * back into the same tab logic.
 */
package com.ellanor.sudian.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.model.api.SysVer;
import com.ellanor.sudian.model.local.MainModel;
import com.ellanor.sudian.myinterface.ClickDialogI;
import com.ellanor.sudian.myinterface.HomeI;
import com.ellanor.sudian.presenter.MainPresenter;
import com.ellanor.sudian.ui.cart.CartFragment;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.NavRadioButton;
import com.ellanor.sudian.ui.widget.dialog.ADCouponDialog;
import com.ellanor.sudian.ui.widget.dialog.ADImgDialog;
import com.ellanor.sudian.ui.widget.dialog.CancelDialogI;
import com.ellanor.sudian.ui.widget.dialog.HomeAuthUpgradeTipDialog;
import com.ellanor.sudian.ui.widget.dialog.HomeCouponBonusDialog;
import com.ellanor.sudian.ui.widget.dialog.HomeCouponBonusListDialog;
import com.ellanor.sudian.ui.widget.dialog.UpdateDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

/**
 * 首页：底部五个tab(首页、素材、玩、购物车、我的)切换mContainer里的fragment，开屏广告，购物车和我的红点，
 * 启动时的版本检查和首页弹框。
 * tab下标从0开始：0首页 1素材(weex) 2玩(weex) 3购物车 4我的；click(n)的n从1开始。
 */
public class HomeActivity extends BaseLangActivity<MainPresenter> implements HomeI {

    /**
     * 回到首页后要显示的tab下标(从0开始)，-1表示不切换。SDJumpUtil.goHomeActivity设置，onResume里用掉。
     */
    public static int goWhere = -1;
    /**
     * 每个tab是否需要刷新，下标同tab；页面显示时刷新并清掉。HomeActivity创建后才不为null。
     */
    public static boolean[] isRefresh;

    /**
     * Sizes both fragments and isRefresh, so valid tab indexes are 0 to 4.
     */
    private static final int TAB_COUNT = 5;
    /**
     * Used both for login from a locked tab and for login from the red packet dialog.
     */
    private static final int REQ_LOGIN = 100;
    //发布素材(SDJumpUtil gotype 31)
    private static final int REQ_PUBLISH_SC = 11111;

    @BindView(R.id.mContainer)
    FrameLayout mContainer;
    @BindView(R.id.rb_home_index1)
    NavRadioButton rbIndex1;
    @BindView(R.id.rb_home_index2)
    NavRadioButton rbIndex2;
    @BindView(R.id.rb_home_index3)
    ImageView rbIndex3;
    @BindView(R.id.tv_bottom_player)
    TextView tv_bottom_player;
    @BindView(R.id.rb_home_index4)
    NavRadioButton rbIndex4;
    @BindView(R.id.rb_home_index5)
    NavRadioButton rbIndex5;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.menu_dot)
    TextView tvCartDot;
    @BindView(R.id.mine_dot)
    TextView mine_dot;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_brand)
    RelativeLayout rlBrand;
    @BindView(R.id.rl_wz)
    RelativeLayout rlWZ;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;
    @BindView(R.id.rl_main_ad)
    RelativeLayout rl_main_ad;
    @BindView(R.id.iv_main_ad)
    ImageView iv_main_ad;
    @BindView(R.id.ll_skip_ad)
    LinearLayout ll_skip_ad;
    @BindView(R.id.tv_time_ad)
    TextView tv_time_ad;
    @BindView(R.id.iv_guide)
    ImageView iv_guide;

    /**
     * A slot is null until its tab is first selected, and always holds what createFragment returns
     * for that index; the PlayFragment casts on slots 1 and 2 rely on this.
     */
    private Fragment[] fragments = new Fragment[TAB_COUNT];
    /**
     * Stays -1 until the first selectTab; onResume refreshes nothing while it is -1.
     */
    private int currentTab = -1;
    /**
     * 首页tab状态栏的颜色，首页banner滚动时跟着变
     */
    private String statusBarColor = "#FFFFFF";

    private SysVer sysVer;
    private ADBean screenAd;
    /**
     * Seconds left on the splash ad; the Handler decrements it once per second.
     */
    private int adTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter(this, MainModel.class);
    }

    @Override
    public void initView() {
        initLoading();
        // Allocated before selectTab, which writes into it; each new HomeActivity replaces the
        // array.
        isRefresh = new boolean[TAB_COUNT];
        mStatusBar.setVisibility(View.GONE);
        // The status bar placeholder is only used on KitKat and above, where the status bar is
        // made translucent and the placeholder takes its real height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
            params.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(params);
        }

        // All three registrations are removed in onDestroy; both dot actions only trigger
        // setMessageDot.
        LocalBroadcastManager.getInstance(this).registerReceiver(jumpReceiver, new IntentFilter(Constants.HOME_JUMP));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageDotReceiver, new IntentFilter(Constants.HOME_MESSAGE_DOT));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageDotReceiver, new IntentFilter(Constants.HOME_MESSAGE_DOT_RESET));

        // An out-of-range goWhere falls back to tab 0, and it is reset so onResume does not switch
        // again. Example: goWhere 3 while logged out gives index 3, needLogin is true, so the home
        // tab opens instead.
        int index = goWhere >= 0 && goWhere < TAB_COUNT ? goWhere : 0;
        goWhere = -1;
        if (needLogin(index) && !BBCUtil.isLogin(this)) {
            index = 0;
        }
        selectTab(index);
    }

    @Override
    public void initData() {
        // The answer arrives in update as "reqVersion", which starts the ad, upgrade and popup
        // chain.
        presenter.reqVersion(true);
        if (BBCUtil.isLogin(this)) {
            presenter.getUserAccountInfo();
        }
        doPushUrl(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest intent.
        setIntent(intent);
        doPushUrl(intent);
    }

    /**
     * 推送、外链带进来的链接
     */
    private void doPushUrl(Intent intent) {
        if (intent == null) {
            return;
        }
        String pushUrl = intent.getStringExtra("pushUrl");
        if (!BBCUtil.isEmpty(pushUrl)) {
            // The extra is removed before jumping, so handling the same intent again does not
            // follow the link twice.
            intent.removeExtra("pushUrl");
            SDJumpUtil.goWhere(this, pushUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // goWhere is used once. Example: tapping the cart while logged out sets it to 3; after a
        // successful login onResume selects tab 3. If login was abandoned, the request is dropped
        // and the current tab stays.
        if (goWhere >= 0) {
            int index = goWhere;
            goWhere = -1;
            if (index < TAB_COUNT && (!needLogin(index) || BBCUtil.isLogin(this))) {
                selectTab(index);
            }
        } else if (currentTab >= 0) {
            // Without a pending switch, only the visible tab refreshes, and only if its isRefresh
            // flag is set.
            refreshTab(currentTab);
        }

        //退出登录后weex需要重新加载
        if (PlayFragment.neewLoad) {
            // Slots 1 and 2 are the two PlayFragments; slots not yet created are skipped.
            // PlayFragment.neewLoad is not reset here.
            for (int i = 1; i <= 2; i++) {
                if (fragments[i] != null) {
                    ((PlayFragment) fragments[i]).refreshLoad();
                }
            }
        }

        if (BBCUtil.isLogin(this)) {
            presenter.reqCartNum();
            presenter.reqMessageDot();
        } else {
            tvCartDot.setVisibility(View.GONE);
            mine_dot.setVisibility(View.GONE);
        }
        setMessageDot();
    }

    @Override
    public void update(Observable o, Object arg) {
        MainModel model = presenter.model;
        if ("reqVersion".equals(arg)) {
            sysVer = model.getSys();
            // With no version data, no ad, upgrade dialog or popup is shown.
            if (sysVer == null) {
                return;
            }
            screenAd = sysVer.getOpenScreenAd();
            // The splash ad appears only when it has an image URL; otherwise the chain goes
            // straight to the upgrade check.
            if (screenAd != null && !BBCUtil.isEmpty(screenAd.getImgUrl())) {
                showAD();
            } else {
                showUpdate();
            }
        } else if ("reqCartNum".equals(arg)) {
            int count = model.getCartCount();
            if (count > 0) {
                tvCartDot.setVisibility(View.VISIBLE);
                // Counts above 99 are capped. Example: 150 shows "99+", and 0 hides the dot.
                tvCartDot.setText(count > 99 ? "99+" : String.valueOf(count));
            } else {
                tvCartDot.setVisibility(View.GONE);
            }
        } else if ("reqMessageDot".equals(arg)) {
            setMineRed(model.isIfHaveSetRead());
            setMessageDot();
        } else if ("getHomeCouponBonus".equals(arg)) {
            if (model.getHomeCouponBonus() != null) {
                // The dialog gets the Handler so its actions come back as messages 1 to 3.
                new HomeCouponBonusListDialog(this, model.getHomeCouponBonus(), handler);
            }
        }
    }

    //---------------------------------------------- tab

    /**
     * 购物车、我的、玩需要登录
     */
    private boolean needLogin(int index) {
        return index == 2 || index == 3 || index == 4;
    }

    @OnClick({R.id.rb_home_index1, R.id.rb_home_index2, R.id.rb_home_index3, R.id.rb_home_index4, R.id.rb_home_index5,
            R.id.rl_home, R.id.rl_brand, R.id.rl_play, R.id.rl_cart, R.id.rl_me})
    public void onClick(View v) {
        // Each bottom button and its surrounding layout map to the same 0-based tab; anything
        // else, meaning the fifth button or rl_me, maps to tab 4.
        int index;
        switch (v.getId()) {
            case R.id.rb_home_index1:
            case R.id.rl_home:
                index = 0;
                break;
            case R.id.rb_home_index2:
            case R.id.rl_brand:
                index = 1;
                break;
            case R.id.rb_home_index3:
            case R.id.rl_play:
                index = 2;
                break;
            case R.id.rb_home_index4:
            case R.id.rl_cart:
                index = 3;
                break;
            default:
                index = 4;
                break;
        }
        // setTabChecked(currentTab) puts the highlight back on the tab still shown, since no
        // switch happens before login.
        if (needLogin(index) && !BBCUtil.isLogin(this)) {
            //登录成功回来后在onResume里切到这个tab
            setTabChecked(currentTab);
            goWhere = index;
            Intent intent = new Intent(this, LoginActivity.class);
            if (index == 2) {
                // Only the play tab passes a "target" extra to the login screen.
                intent.putExtra("target", "play");
            }
            ActivityUtil.getInstance().startResult(this, intent, REQ_LOGIN);
            return;
        }
        selectTab(index);
    }

    /**
     * 切换tab，index从1开始：1首页 2素材 3玩 4购物车 5我的
     */
    @Override
    public void click(int index) {
        // click is 1-based while tabs are 0-based. Example: click(3) selects tab 2, the play tab;
        // values outside 1 to 5 are ignored, and no login check is made here.
        int tab = index - 1;
        if (tab < 0 || tab >= TAB_COUNT) {
            return;
        }
        selectTab(tab);
    }

    /**
     * Tabs 1 and 2 are both PlayFragment and differ only in the weex path argument; index 4 and
     * any other value give NysoFragment.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeNewFragment2();
            case 1: {
                PlayFragment playFragment = new PlayFragment();
                Bundle bundle = new Bundle();
                bundle.putString("path", Constants.WEEXPATH_MATERIAL);
                playFragment.setArguments(bundle);
                return playFragment;
            }
            case 2: {
                PlayFragment playFragment = new PlayFragment();
                Bundle bundle = new Bundle();
                bundle.putString("path", Constants.WEEXPATH_SUDIAN);
                playFragment.setArguments(bundle);
                return playFragment;
            }
            case 3:
                return new CartFragment();
            default:
                return new NysoFragment();
        }
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All other existing tabs are hidden in the same transaction that adds or shows the
        // target, so only one tab is visible at a time.
        for (int i = 0; i < TAB_COUNT; i++) {
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        boolean isNew = fragments[index] == null;
        if (isNew) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.mContainer, fragments[index]);
            // A newly created fragment loads fresh data, so any pending refresh flag for it is
            // cleared.
            isRefresh[index] = false;
        } else {
            transaction.show(fragments[index]);
        }
        // commitAllowingStateLoss lets switches requested from onResume, dialogs or the Handler go
        // through even after state was saved.
        transaction.commitAllowingStateLoss();
        currentTab = index;
        setTabChecked(index);
        changeStatusBar(index);
        // Only a fragment that already existed needs a refresh; a PlayFragment first gets
        // refreshReq, and GO_MAINPLAY, set by Handler message 2, is cleared only on this path.
        if (!isNew) {
            if (fragments[index] instanceof PlayFragment) {
                //从商品等页面过来，要去玩主的礼包专区或者选中某个tab
                ((PlayFragment) fragments[index]).refreshReq();
                ProductInfoActivity.GO_MAINPLAY = false;
            }
            refreshTab(index);
        }
    }

    /**
     * 显示的tab要刷新时刷新它
     */
    private void refreshTab(int index) {
        Fragment fragment = fragments[index];
        // The flag is cleared before refreshing, so each refresh request runs once.
        if (fragment == null || !isRefresh[index]) {
            return;
        }
        isRefresh[index] = false;
        if (fragment instanceof HomeNewFragment2) {
            ((HomeNewFragment2) fragment).refreshData();
        } else if (fragment instanceof PlayFragment) {
            ((PlayFragment) fragment).refreshData();
        } else if (fragment instanceof NysoFragment) {
            ((NysoFragment) fragment).refreshData();
        } else if (fragment instanceof CartFragment) {
            //购物车重新创建
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            fragments[index] = createFragment(index);
            transaction.add(R.id.mContainer, fragments[index]);
            transaction.commitAllowingStateLoss();
        }
    }

    private void setTabChecked(int index) {
        // The play tab is an ImageView plus a label, so it uses the selected state instead of
        // checked.
        rbIndex1.setChecked(index == 0);
        rbIndex2.setChecked(index == 1);
        rbIndex3.setSelected(index == 2);
        tv_bottom_player.setSelected(index == 2);
        rbIndex4.setChecked(index == 3);
        rbIndex5.setChecked(index == 4);
    }

    private void changeStatusBar(int index) {
        // Below KitKat the placeholder is gone, so status bar colouring is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        // Tab 4 hides the placeholder; the home tab uses statusBarColor and passes true only when
        // that colour is white, ignoring case; the other tabs use white and always pass true.
        if (index == 4) {
            //我的页面自己有状态栏占位
            hiddenStatusBar();
            StatusBarUtils.setTextColorStatusBar(this, false);
        } else if (index == 0) {
            mStatusBar.setVisibility(View.VISIBLE);
            mStatusBar.setBackgroundColor(Color.parseColor(statusBarColor));
            StatusBarUtils.setTextColorStatusBar(this, "#FFFFFF".equalsIgnoreCase(statusBarColor));
        } else {
            mStatusBar.setVisibility(View.VISIBLE);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
    }

    //---------------------------------------------- HomeI

    @Override
    public void setMineRed(boolean isShow) {
        mine_dot.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setStatusBar(String color) {
        // Invalid colours are ignored; a valid one is stored even when another tab is shown, and
        // applies on the next switch to the home tab.
        if (!BBCUtil.isColorStr(color)) {
            return;
        }
        statusBarColor = color;
        if (currentTab == 0) {
            changeStatusBar(0);
        }
    }

    @Override
    public void scrollingBar(String color, float alpha, boolean hiddenLogo) {
        // Scrolling only recolours the placeholder while the home tab is shown, using
        // BBCUtil.colorOffset on the stored colour, the given colour and alpha.
        if (currentTab != 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        mStatusBar.setBackgroundColor(BBCUtil.colorOffset(statusBarColor, color, alpha, hiddenLogo));
    }

    @Override
    public void hiddenStatusBar() {
        mStatusBar.setVisibility(View.GONE);
    }

    /**
     * 首页和我的页面的消息红点
     */
    private void setMessageDot() {
        // The instanceof checks also skip tabs whose fragment has not been created yet.
        if (fragments[0] instanceof HomeNewFragment2) {
            ((HomeNewFragment2) fragments[0]).setMessageDot();
        }
        if (fragments[4] instanceof NysoFragment) {
            ((NysoFragment) fragments[4]).setMessageDot();
        }
    }

    //---------------------------------------------- 开屏广告和弹框

    private void showAD() {
        rl_main_ad.setVisibility(View.VISIBLE);
        ImageLoadUtils.doLoadImageUrl(iv_main_ad, screenAd.getImgUrl());
        // Example countdown: adTime 3 shows "跳过 3", then 2 and 1 one second apart, and the ad
        // closes when it reaches 0, about three seconds in.
        adTime = 3;
        tv_time_ad.setText("跳过 " + adTime);
        handler.sendEmptyMessageDelayed(MSG_AD_TIME, 1000);
    }

    private void closeAD() {
        // Removing the pending tick stops the countdown. The visibility check makes a second call
        // do nothing, so skip, click and timeout together start showUpdate only once.
        handler.removeMessages(MSG_AD_TIME);
        if (rl_main_ad.getVisibility() != View.VISIBLE) {
            return;
        }
        rl_main_ad.setVisibility(View.GONE);
        showUpdate();
    }

    @OnClick(R.id.iv_main_ad)
    public void goAD() {
        closeAD();
        // The ad closes first, which also starts the upgrade check, and then its link is followed
        // if it has one.
        if (screenAd != null && !BBCUtil.isEmpty(screenAd.getLinkUrl())) {
            SDJumpUtil.goWhere(this, screenAd.getLinkUrl());
        }
    }

    @OnClick(R.id.ll_skip_ad)
    public void skipAD() {
        closeAD();
    }

    /**
     * 有新版本先弹升级框，关掉后再弹首页的弹框
     */
    private void showUpdate() {
        // With an upgrade flag above 0 the popups wait for the upgrade dialog's cancel callback;
        // otherwise they show at once.
        if (sysVer.getUpdateFlag() > 0) {
            new UpdateDialog(this, sysVer, new CancelDialogI() {
                @Override
                public void cancelDialog() {
                    showPopup();
                }
            });
        } else {
            showPopup();
        }
    }

    /**
     * 首页弹框，一次只弹一个：红包、玩主身份、优惠券、图片
     */
    private void showPopup() {
        // The gift round is shown on the home fragment, only if its view exists, in addition to
        // whichever dialog below applies.
        if (sysVer.getNewPopCoupon() != null && fragments[0] instanceof HomeNewFragment2 && fragments[0].getView() != null) {
            ((HomeNewFragment2) fragments[0]).showGiftRound(sysVer.getNewPopCoupon());
        }
        // Only the first match in this order opens: red packet, then the membership upgrade tip
        // for logged-in users, then the coupon, then the image ad.
        if (sysVer.getActivityRedPacket() != null) {
            new HomeCouponBonusDialog(this, sysVer.getActivityRedPacket(), handler);
        } else if (BBCUtil.isLogin(this) && (sysVer.isShowGrantVipContent() || sysVer.isShowScoreVipContent())) {
            // A nickname is passed only for the grant case; the score case passes an empty string.
            String nickName = sysVer.isShowGrantVipContent() ? sysVer.getGrantVipUserNickNameContent() : "";
            new HomeAuthUpgradeTipDialog(this, nickName, new CancelDialogI() {
                @Override
                public void cancelDialog() {
                    // Closing the tip clears the presenter's cache.
                    presenter.clearCache();
                }
            });
        } else if (sysVer.getOpenPopCoupon() != null) {
            new ADCouponDialog(this, sysVer.getOpenPopCoupon(), null);
        } else if (sysVer.getOpenPopImg() != null && !BBCUtil.isEmpty(sysVer.getOpenPopImg().getImgUrl())) {
            final ADBean adBean = sysVer.getOpenPopImg();
            new ADImgDialog(this, adBean, new ClickDialogI() {
                @Override
                public void clickImg() {
                    if (!BBCUtil.isEmpty(adBean.getLinkUrl())) {
                        SDJumpUtil.goWhere(HomeActivity.this, adBean.getLinkUrl());
                    }
                }

                @Override
                public void cancelDialog() {

                }
            });
        }
    }

    /**
     * Kept apart from the dialog message codes 1 to 3 that this Handler also receives.
     */
    private static final int MSG_AD_TIME = 100;

    /**
     * 1:领红包 2:去升级玩主 3:红包框关闭 MSG_AD_TIME:开屏广告倒计时
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (BBCUtil.isLogin(HomeActivity.this)) {
                        showWaitDialog();
                        // The message object is turned into the request argument with
                        // String.valueOf.
                        presenter.getHomeCouponBonus(String.valueOf(msg.obj));
                    } else {
                        Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                        ActivityUtil.getInstance().startResult(HomeActivity.this, intent, REQ_LOGIN);
                    }
                    break;
                case 2:
                    ProductInfoActivity.GO_MAINPLAY = true;
                    // click(3) selects tab index 2, the play tab, with GO_MAINPLAY set for the
                    // play fragment to read.
                    click(3);
                    break;
                case MSG_AD_TIME:
                    // Counts down once per second; at 0 the ad closes, otherwise the label updates
                    // and the next tick is scheduled.
                    adTime--;
                    if (adTime <= 0) {
                        closeAD();
                    } else {
                        tv_time_ad.setText("跳过 " + adTime);
                        sendEmptyMessageDelayed(MSG_AD_TIME, 1000);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //---------------------------------------------- 广播

    /**
     * 推送点击(app在运行)
     */
    private BroadcastReceiver jumpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Handles push taps while the app is running; an empty link is ignored.
            String pushUrl = intent.getStringExtra("pushUrl");
            if (!BBCUtil.isEmpty(pushUrl)) {
                SDJumpUtil.goWhere(HomeActivity.this, pushUrl);
            }
        }
    };

    /**
     * 消息红点刷新
     */
    private BroadcastReceiver messageDotReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setMessageDot();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录成功，所有tab重新加载
        if (resultCode == 200) {
            SDJumpUtil.refreshHomeData();
        }
        // A publish result reloads the material tab, slot 1, when that tab exists.
        if (requestCode == REQ_PUBLISH_SC && fragments[1] != null) {
            ((PlayFragment) fragments[1]).refreshMaterial();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing all pending messages stops the ad countdown and dialog messages from running
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jumpReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageDotReceiver);
        super.onDestroy();
    }
}
