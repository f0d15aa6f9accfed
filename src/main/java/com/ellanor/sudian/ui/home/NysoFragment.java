/*
 * Drives the account page: a pull-to-zoom scroll view whose header, zoom image and content are
 * inflated in initView and wrapped by three ButterKnife view holders. Data comes through
 * MinePresenter: initData asks for share info, while onResume and refreshData ask for the account
 * and the order counts when the user is logged in. Replies arrive in update(), keyed by a string
 * argument, which reads the model and fills the holders. Click handlers in the holders open other
 * screens, and TextWatchers on the five order badges resize or hide a badge whenever its text
 * changes.
 */
package com.ellanor.sudian.ui.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.adapter.MineItemAdapter;
import com.ellanor.sudian.model.api.MineItemBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.TradeCountBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.myinterface.HomeI;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.coupon.CouponActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.mine.AAuthActivity;
import com.ellanor.sudian.ui.mine.AuthListActivity;
import com.ellanor.sudian.ui.mine.CollectionActivity;
import com.ellanor.sudian.ui.mine.FeedBackActivity;
import com.ellanor.sudian.ui.mine.HelpActivity;
import com.ellanor.sudian.ui.mine.MineInfoActivity;
import com.ellanor.sudian.ui.mine.SetPwdActivity;
import com.ellanor.sudian.ui.mine.SettingActivity;
import com.ellanor.sudian.ui.news.NewsCentralActivity;
import com.ellanor.sudian.ui.order.OrderListActivity;
import com.ellanor.sudian.ui.orderefund.RefundListActivity;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.pullzoomview.PullToZoomScrollViewEx;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The presenter and activity fields used throughout are not declared here, so they come from
 * BaseLangFragment, along with the getLayoutId, initView, initPresenter and initData hooks
 * overridden below.
 */
public class NysoFragment extends BaseLangFragment<MinePresenter> {
    /**
     * initView dereferences this at once, so it must already be bound when initView runs.
     */
    @BindView(R.id.scroll_view)
    PullToZoomScrollViewEx scrollView;
    /**
     * Null until the first getUserAccountInfo reply is handled; goCopy and goMineInfo return early
     * while it is null.
     */
    private UserAccount userAccount;
    /**
     * Holds the list given to the adapter; goExtraItem indexes it by the clicked row, so the field
     * and the adapter must be replaced together, as update() does.
     */
    private List<MineItemBean> mineItemBeanList;
    /**
     * Kept in a field so the share image's click listener reads the bean from the latest
     * reqShareInfo reply at click time.
     */
    private ShareBean shareBean;

    /**
     * The three holders are created once in initView. update() and addDotListener use them without
     * null checks, and setMessageDot is the only member that guards against a call before
     * initView.
     */
    private HeadViewHolder headViewHolder;
    private ZoomViewHolder zoomViewHolder;
    private ContentViewHolder contentViewHolder;
    /**
     * Recreated on every account reply whose list is non-empty.
     */
    private MineItemAdapter mineItemAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nyso;
    }

    @Override
    public void initView() {
        // Inflated with no parent, so the root's layout_ attributes are not applied here; the
        // scroll view attaches the views itself.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.mynyso_head, null, false);
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.mynyso_zoom, null, false);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.mynyso_content, null, false);

        // The views must be handed to the scroll view first, because the holders below bind to
        // what the scroll view returns, not to the local views.
        scrollView.setHeaderView(headView);
        scrollView.setZoomView(zoomView);
        scrollView.setScrollContentView(contentView);

        headViewHolder = new HeadViewHolder(scrollView.getHeaderView());
        zoomViewHolder = new ZoomViewHolder(scrollView.getZoomView());
        // Binds against the whole pull root rather than contentView, so the content holder's IDs
        // are looked up in everything the scroll view wraps.
        contentViewHolder = new ContentViewHolder(scrollView.getPullRootView());

        //根据不同的Android版本不同的展示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//如果是4.4以上
            headViewHolder.mStatusBar.setVisibility(View.VISIBLE);//状态栏占位可见
            headViewHolder.mStatusBar.setBackgroundResource(R.color.transparent);
            // Sizes the placeholder to the real status bar height, so header content starts below
            // the status bar.
            headViewHolder.mStatusBar.getLayoutParams().height = StatusBarUtils.getStatusHeight(getActivity());
        } else {
            headViewHolder.mStatusBar.setVisibility(View.GONE);//状态栏占位不可见
        }
        // Runs once here; the method is public so the dot can also be refreshed from outside.
        setMessageDot();

        // 50dp converted to pixels, e.g. 150 px at density 3.0; the negative top margin pulls the
        // content block up by that amount so it overlaps the bottom of the header area.
        int viewHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,50, getActivity().getResources().getDisplayMetrics());//重新设置ll_mynyso_content的位置
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) contentViewHolder.llMynysoContent.getLayoutParams();
        llParams.setMargins(0,-viewHeight,0,0);
        contentViewHolder.llMynysoContent.setLayoutParams(llParams);

        zoomViewHolder.iv_zoom.setImageResource(R.mipmap.mine_head_bg);
        // Guards the use of activity resources and display width to when the fragment is attached.
        if(isAdded()){
            //显示照片固定宽高比的bannar图
            int moret = (int)(BBCUtil.getDisplayWidth(activity)-(activity.getResources().getDimension(R.dimen.view_15dp))*2);
            // Height follows from the width by a fixed factor; 990 × 0.2028985507246377 = 200.87,
            // truncated to 200 by the int cast.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(moret,(int)(moret*0.2028985507246377));
            params.setMargins(0, (int) activity.getResources().getDimension(R.dimen.view_toview_two),0,0);
            contentViewHolder.iv_mine_coupon_share.setLayoutParams(params);
        }

        //如果小圆点的位置重叠了，遍历所有的小圆点，改变他们的宽高
        addDotListener();
    }

    /**
     * Shows the message dot when the local flag is set or the support chat has unread messages.
     * For example, flag false and 3 unread shows it, while flag false and 0 unread hides it.
     */
    public void setMessageDot(){
        // Lets callers use this before initView has created the holder.
        if(headViewHolder==null)return;
        boolean flag = false;
        int moreNumber =0;  //获取七鱼消息的数量

        // The flag is cleared when the user opens the message center from this page.
        flag = SuDianApp.getInstance().getSpUtil().getBoolean(getContext(), "HOME_MESSAGE_DOT",false);  //获取本地消息通知
        // Unread chat messages are counted only for a logged-in user, so a logged-out user sees
        // the dot only from the local flag.
        if(BBCUtil.isLogin(activity)){
            moreNumber = Unicorn.getUnreadCount();
        }

        if (!flag&&moreNumber<=0) {
            headViewHolder.tvNoticeDot.setVisibility(View.GONE);

        } else {
            headViewHolder.tvNoticeDot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {
        // The fragment is passed as the observer, so the presenter's replies come back to update()
        // below.
        presenter = new MinePresenter(this, activity, MineModel.class);
    }

    @Override
    public void initData() {
        // Shows a wait dialog, then asks for share info with an empty first argument and "17" as
        // the second; update() handles the reply under the "reqShareInfo" key.
        activity.showWaitDialog();
        presenter.reqShareInfo("", "17");
    }

    /**
     * Dispatches on the string argument. An argument that matches no branch, including null
     * because equals is called on the literal, changes nothing.
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("getUserAccountInfo".equals(arg)) {
            userAccount = ((MinePresenter) presenter).model.getUserAccount();
            if (userAccount != null) {
                // Stored only when positive, so a later reply with zero leaves the previously
                // stored value in place.
                if (userAccount.getIfBillVip() > 0) {
                    SuDianApp.getInstance().getSpUtil().putInt(getContext(), "ifBillVip", userAccount.getIfBillVip());
                }
                // Falls back to the user name when the nickname is empty; whichever name is shown
                // is also cached under "userName".
                if (BBCUtil.isEmpty(userAccount.getNickName())) {
                    headViewHolder.tvUserName.setText(userAccount.getUserName());
                    SuDianApp.getInstance().getSpUtil().putString(getContext(), "userName", userAccount.getUserName());

                } else {
                    headViewHolder.tvUserName.setText(userAccount.getNickName());
                    SuDianApp.getInstance().getSpUtil().putString(getContext(), "userName", userAccount.getNickName());
                }
                //显示邀请码
                if(!BBCUtil.isEmpty(userAccount.getRandomCode())){
                    headViewHolder.tv_mine_code.setText("邀请码："+userAccount.getRandomCode());
                    headViewHolder.tv_mine_copy.setVisibility(View.VISIBLE);
                }else{
                    headViewHolder.tv_mine_code.setText("");
                    headViewHolder.tv_mine_copy.setVisibility(View.GONE); //没有复制功能
                }
                //显示公司的名称
                if (BBCUtil.isEmpty(userAccount.getCompanyName())){
                    headViewHolder.tvUserCompany.setVisibility(View.GONE);
                }else{
                    headViewHolder.tvUserCompany.setVisibility(View.VISIBLE);
                    headViewHolder.tvUserCompany.setText(userAccount.getCompanyName());
                }
                // The head image URL is loaded into the circle view and cached under "headImage",
                // even when it is empty.
                ImageLoadUtils.doLoadCircleImageUrl(headViewHolder.headImage, userAccount.getHeadUrl());
                SuDianApp.getInstance().getSpUtil().putString(getContext(), "headImage", userAccount.getHeadUrl());


                if(userAccount.isIfAuth()){
                    contentViewHolder.tvMineZhSmrzValue.setText("已认证");
                }else{
                    contentViewHolder.tvMineZhSmrzValue.setText("未认证");
                }
                // The same flag is passed to the host through HomeI.setMineRed further down, so
                // the host activity must implement HomeI or that cast throws ClassCastException.
                if(userAccount.isIfHaveSetRead()){
                    headViewHolder.tv_setting_dot.setVisibility(View.VISIBLE);
                }else{
                    headViewHolder.tv_setting_dot.setVisibility(View.GONE);
                }
                if(userAccount.isIfRedCoupon()){
                    contentViewHolder.tv_coupon_dot.setVisibility(View.VISIBLE);
                }else{
                    contentViewHolder.tv_coupon_dot.setVisibility(View.GONE);
                }

                // A null or empty list hides the extra ListView; otherwise a new adapter is built
                // over the same list kept in mineItemBeanList.
                mineItemBeanList = userAccount.getMineList();
                if (mineItemBeanList!= null&&mineItemBeanList.size()>0){
                    mineItemAdapter = new MineItemAdapter(activity, mineItemBeanList);
                    contentViewHolder.lv_mine_extra.setAdapter(mineItemAdapter);
                    // Measures rows from the adapter just set, so it must follow setAdapter.
                    BaseLangUtil.setListViewHeightBasedOnChildren(contentViewHolder.lv_mine_extra);
                    contentViewHolder.lv_mine_extra.setVisibility(View.VISIBLE);
                }else{
                    contentViewHolder.lv_mine_extra.setVisibility(View.GONE);
                }

                ((HomeI) activity).setMineRed(userAccount.isIfHaveSetRead());
                // Defaults to true, so the password prompt is eligible until this key has been
                // written once.
                boolean isShowPwdTip = MMKVUtil.getBoolean("isShowPwdTip", true);

                //是否设置登录密码的判断
                if (!userAccount.isIfHavSetPwd()) {//用户未设置登录密码弹框
                    // The prompt appears at most once: the flag is written false right after the
                    // dialog is created, whatever the user then chooses.
                    if (isShowPwdTip){//提示只进行弹框一次，记录在本地
                        new ConfirmDialog(activity, activity.getResources().getString(R.string.pwd_tip), "确定", "取消", new ConfirmOKI() {
                            @Override
                            public void executeOk() {
                                // Only the OK button leads anywhere; cancel just closes the
                                // dialog.
                                Intent intent = new Intent(activity, SetPwdActivity.class);
                                ActivityUtil.getInstance().start(activity, intent);
                            }

                            @Override
                            public void executeCancel() {

                            }
                        }).setDialogTitle("设置登录密码");
                        MMKVUtil.putBoolean("isShowPwdTip",false);
                    }

                }else { //用户已经设置了登录密码
                    // Written on every account reply that has a password set.
                    MMKVUtil.putBoolean("isInitUsePwd",true);
                }

            }

            //获取订单的数目，刷新订单数目
        } else if ("reqTradeCount".equals(arg)) {
            // All five badges are hidden first, so a count that drops to zero disappears; only
            // counts above zero show their badge again.
            contentViewHolder.tvOrderDfkDot.setVisibility(View.GONE);
            contentViewHolder.tvOrderDfhDot.setVisibility(View.GONE);
            contentViewHolder.tvOrderDshDot.setVisibility(View.GONE);
            contentViewHolder.tvOrderYwcDot.setVisibility(View.GONE);
            contentViewHolder.tvOrderShDot.setVisibility(View.GONE);
            TradeCountBean tradeCountBean = ((MinePresenter) presenter).model.getTradeCountBean();
            if (tradeCountBean != null) {
                //待付款订单的数目
                if (tradeCountBean.getNotPayCount() > 0) {
                    if (tradeCountBean.getNotPayCount() > 99) {
                        contentViewHolder.tvOrderDfkDot.setText("99+");
                    } else {
                        contentViewHolder.tvOrderDfkDot.setText("" + tradeCountBean.getNotPayCount());
                    }
                    contentViewHolder.tvOrderDfkDot.setVisibility(View.VISIBLE);
                }

                //待发货订单的数目
                if (tradeCountBean.getNotSendCount() > 0) {
                    if (tradeCountBean.getNotSendCount() > 99) {
                        contentViewHolder.tvOrderDfhDot.setText("99+");
                    } else {
                        contentViewHolder.tvOrderDfhDot.setText("" + tradeCountBean.getNotSendCount());
                    }
                    contentViewHolder.tvOrderDfhDot.setVisibility(View.VISIBLE);
                }

                //待收货订单的数目
                if (tradeCountBean.getTakeCount() > 0) {
                    if (tradeCountBean.getTakeCount() > 99) {
                        contentViewHolder.tvOrderDshDot.setText("99+");
                    } else {
                        contentViewHolder.tvOrderDshDot.setText("" + tradeCountBean.getTakeCount());
                    }
                    contentViewHolder.tvOrderDshDot.setVisibility(View.VISIBLE);
                }

                //已完成订单的数目
                if (tradeCountBean.getFinishCount() > 0) {
                    if (tradeCountBean.getFinishCount() > 99) {
                        contentViewHolder.tvOrderYwcDot.setText("99+");
                    } else {
                        contentViewHolder.tvOrderYwcDot.setText("" + tradeCountBean.getFinishCount());
                    }
                    contentViewHolder.tvOrderYwcDot.setVisibility(View.VISIBLE);
                }

                //售后订单的数目
                if (tradeCountBean.getRerurnCount() > 0) {
                    if (tradeCountBean.getRerurnCount() > 99) {
                        contentViewHolder.tvOrderShDot.setText("99+");
                    } else {
                        contentViewHolder.tvOrderShDot.setText("" + tradeCountBean.getRerurnCount());
                    }
                    contentViewHolder.tvOrderShDot.setVisibility(View.VISIBLE);
                }
            }
        } else if ("reqShareInfo".equals(arg)) {
            // With no bean or a false state the method returns early, leaving the share image as
            // it was.
            shareBean = ((MinePresenter) presenter).model.getShareBean();
            if (shareBean == null || !shareBean.isState()) {//没有可展示的分享信息
                return;
            }
            ImageLoadUtils.doLoadImageUrl(contentViewHolder.iv_mine_coupon_share, shareBean.getShowImgUrl());
            contentViewHolder.iv_mine_coupon_share.setVisibility(View.VISIBLE);
            // A new listener replaces the previous one on each successful reply.
            contentViewHolder.iv_mine_coupon_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every tap from the current shareBean.
                    new CommonShareDialog(activity, shareBean);
                }
            });
        }


    }

    /**
     * Inner, non-static holder, so its click handlers can read the fragment's activity and
     * userAccount fields.
     */
    class HeadViewHolder {
        @BindView(R.id.mine_image)
        CircleImageView headImage;
        @BindView(R.id.m_statusBar)
        View mStatusBar;
        @BindView(R.id.iv_setting)
        ImageView ivSetting;

        @BindView(R.id.tv_notice_dot)
        TextView tvNoticeDot;
        @BindView(R.id.tv_minename)
        TextView tvUserName;
        @BindView(R.id.tv_mine_company)
        TextView tvUserCompany;
        @BindView(R.id.tv_setting_dot)
        TextView tv_setting_dot;
        @BindView(R.id.tv_mine_code)
        TextView tv_mine_code;
        @BindView(R.id.tv_mine_copy)
        TextView tv_mine_copy;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }



        @OnClick(R.id.iv_setting)
        public void goSetting() {  //到设置页面
            Intent intent = new Intent(activity, SettingActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }

        /**
         * Logged-out users are sent to the login screen, and the local dot flag stays set.
         */
        @OnClick(R.id.ll_notice)
        public void gotoNewsCentrol() {  //跳转到消息中心
            if (BBCUtil.isLogin(activity)) {
                // The local dot flag is cleared before the message center opens, so setMessageDot
                // no longer shows the dot from the local flag.
                SuDianApp.getInstance().getSpUtil().putBoolean(getContext(), "HOME_MESSAGE_DOT", false);
                Intent intent = new Intent(activity, NewsCentralActivity.class);
                ActivityUtil.getInstance().start(activity, intent);
            }else{
                Intent intent = new Intent(activity, LoginActivity.class);
                ActivityUtil.getInstance().start(activity, intent);
            }
        }

        @OnClick(R.id.tv_mine_copy)
        public void goCopy(){
            // Nothing is copied before the account has loaded or when there is no invite code.
            if (userAccount==null||BBCUtil.isEmpty(userAccount.getRandomCode())){
                return;
            }
            BBCUtil.copy(userAccount.getRandomCode(),activity);
            ToastUtil.show(activity,"已经复制到剪切板");

        }

        //跳转到个人信息详情界面
        @OnClick(R.id.rl_mineinfo)
        public void goMineInfo(){
            // Passes the whole account as a Serializable extra under "userAccount"; before the
            // first reply, the tap does nothing.
            if(userAccount==null){
                return;
            }
            Intent intent = new Intent(activity, MineInfoActivity.class);
            Bundle bundle  = new Bundle();
            bundle.putSerializable("userAccount",userAccount);
            intent.putExtras(bundle);
            ActivityUtil.getInstance().start(activity,intent);
        }
    }

    /**
     * Fields and handlers are interleaved; ButterKnife binds them all in the constructor at the
     * end.
     */
    class ContentViewHolder {
        @BindView(R.id.ll_mynyso_content)
        LinearLayout llMynysoContent;
        @BindView(R.id.tv_coupon_dot)
        TextView tv_coupon_dot;
        @OnClick(R.id.rl_mine_coupon)
        public void goCoupon() {
            // Uses getContext() and getActivity() rather than the inherited activity field, unlike
            // the other handlers.
            Intent intent = new Intent(getContext(), CouponActivity.class);
            ActivityUtil.getInstance().start(getActivity(), intent);
        }


        @BindView(R.id.tv_mine_zhsmrzvalue)
        TextView tvMineZhSmrzValue;
        @OnClick(R.id.rl_mine_zhsmrz)
        public void goZhAuth(){
            Intent intent = new Intent(activity, AAuthActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }

        @BindView(R.id.iv_mine_coupon_share)
        ImageView iv_mine_coupon_share;


        @OnClick(R.id.rl_mine_auth)
        public void goAuth() {  //公司认证

            Intent intent = new Intent(activity, AuthListActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }

        @OnClick(R.id.rl_mine_collection)
        public void goCollection() {  //我的收藏

            Intent intent = new Intent(activity, CollectionActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }

        @OnClick(R.id.rl_mine_scoring)
        public void goScoring() {  //积分商城
        }

        @OnClick(R.id.rl_mine_banquanku)
        public void goBanquanku() {  //版权购买
        }
        // 额外的item
        @OnItemClick(R.id.lv_mine_extra)
        public void goExtraItem(int position){
            // The bounds check guards against a position beyond the current list; rows with an
            // empty link do nothing.
            if(mineItemBeanList!=null&&position<mineItemBeanList.size()){
                MineItemBean mineItem = mineItemBeanList.get(position);
                if (!BBCUtil.isEmpty(mineItem.getLinkUrl())){
                    // The row's link string decides where SDJumpUtil navigates.
                    SDJumpUtil.goWhere(activity,mineItem.getLinkUrl());
                }
            }
        }

        @OnClick(R.id.ll_mine_help)
        public void goHelp() {  //帮助中心
            Intent intent = new Intent(activity, HelpActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }

        @OnClick(R.id.ll_mine_service)
        public void goService() {  //在线客服
            // Online support is opened through SDJumpUtil rather than a direct Intent.
            SDJumpUtil.goZXKF(activity);
        }

        @OnClick(R.id.ll_mine_feedback)
        public void goFeedBack() {  //跳转到意见反馈中心
            Intent intent = new Intent(activity, FeedBackActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }


        @BindView(R.id.tv_order_dfk_dot)
        TextView tvOrderDfkDot;
        @BindView(R.id.tv_order_dfh_dot)
        TextView tvOrderDfhDot;
        @BindView(R.id.tv_order_dsh_dot)
        TextView tvOrderDshDot;
        @BindView(R.id.tv_order_ywc_dot)
        TextView tvOrderYwcDot;
        @BindView(R.id.tv_order_sh_dot)
        TextView tvOrderShDot;

        @BindView(R.id.lv_mine_extra)
        ListView lv_mine_extra;


        @OnClick(R.id.rl_mine_myorder)
        public void goOrderAll() {  //全部订单

            // Each order entry passes a "flag" extra to the same list screen: 0 for all orders,
            // then 1 to 4 for the unpaid, unsent, awaiting receipt and finished entries, in the
            // same order as the badges.
            Intent intent = new Intent(activity, OrderListActivity.class);
            intent.putExtra("flag", 0);
            ActivityUtil.getInstance().start(activity, intent);
        }

        @OnClick(R.id.rl_order_dfk)
        public void goOrderDFK() {  //待付款订单

            Intent intent = new Intent(activity, OrderListActivity.class);
            intent.putExtra("flag", 1);
            ActivityUtil.getInstance().start(activity, intent);
        }

        @OnClick(R.id.rl_order_dfh)
        public void goOrderDFH() {  //待发货订单

            Intent intent = new Intent(activity, OrderListActivity.class);
            intent.putExtra("flag", 2);
            ActivityUtil.getInstance().start(activity, intent);

        }

        @OnClick(R.id.rl_order_dsh)
        public void goOrderDSH() {  //代收货订单
            Intent intent = new Intent(activity, OrderListActivity.class);
            intent.putExtra("flag", 3);
            ActivityUtil.getInstance().start(activity, intent);
        }

        @OnClick(R.id.rl_order_ywc)
        public void goOrderYWC() {  //已完成订单
            Intent intent = new Intent(activity, OrderListActivity.class);
            intent.putExtra("flag", 4);
            ActivityUtil.getInstance().start(activity, intent);
        }

        @OnClick(R.id.rl_order_sh)
        public void goOrderSH() {  //售后/退货订单
            // After-sale orders open a separate refund list and pass no flag.
            Intent intent = new Intent(activity, RefundListActivity.class);
            ActivityUtil.getInstance().start(activity, intent);
        }

        /**
         * Built in initView from the scroll view's pull root.
         */
        public ContentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the zoom image, whose picture initView sets to a fixed resource.
     */
    class ZoomViewHolder {
        @BindView(R.id.iv_zoom)
        ImageView iv_zoom;

        public ZoomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 监听需要用到的 小红点
     */
    private void addDotListener() {
        // All five watchers follow one pattern. On every text change the badge is reset to a
        // square of my_mihui_wait_dot size and centered. Empty text or "0" hides it, and text with
        // "+" gets a WRAP_CONTENT width. For example, "5" stays square, while "99+" is widened to
        // fit its text.
        contentViewHolder.tvOrderDfkDot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cast requires each badge's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentViewHolder.tvOrderDfkDot.getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.my_mihui_wait_dot);
                layoutParams.width = (int) getResources().getDimension(R.dimen.my_mihui_wait_dot);
                contentViewHolder.tvOrderDfkDot.setLayoutParams(layoutParams);
                contentViewHolder.tvOrderDfkDot.setGravity(Gravity.CENTER);

                // Text is null, empty or "0" here, so the badge is hidden.
                if (s == null || s.length() == 0 || "0".equals(s.toString())) {
                    contentViewHolder.tvOrderDfkDot.setVisibility(View.GONE);
                } else {
                    if (s.toString().contains("+")) {
                        // Changes the width on the params object the view already holds, so the
                        // next layout pass measures the wider text.
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
            }
        });



        // Same watcher for the not-yet-sent badge.
        contentViewHolder.tvOrderDfhDot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentViewHolder.tvOrderDfhDot.getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.my_mihui_wait_dot);
                layoutParams.width = (int) getResources().getDimension(R.dimen.my_mihui_wait_dot);
                contentViewHolder.tvOrderDfhDot.setLayoutParams(layoutParams);
                contentViewHolder.tvOrderDfhDot.setGravity(Gravity.CENTER);

                if (s == null || s.length() == 0 || "0".equals(s.toString())) {
                    contentViewHolder.tvOrderDfhDot.setVisibility(View.GONE);
                } else {
                    if (s.toString().contains("+")) {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
            }
        });

        // Same watcher for the awaiting-receipt badge.
        contentViewHolder.tvOrderDshDot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentViewHolder.tvOrderDshDot.getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.my_mihui_wait_dot);
                layoutParams.width = (int) getResources().getDimension(R.dimen.my_mihui_wait_dot);
                contentViewHolder.tvOrderDshDot.setLayoutParams(layoutParams);
                contentViewHolder.tvOrderDshDot.setGravity(Gravity.CENTER);

                if (s == null || s.length() == 0 || "0".equals(s.toString())) {
                    contentViewHolder.tvOrderDshDot.setVisibility(View.GONE);
                } else {
                    if (s.toString().contains("+")) {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
            }
        });

        // Same watcher for the finished badge.
        contentViewHolder.tvOrderYwcDot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentViewHolder.tvOrderYwcDot.getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.my_mihui_wait_dot);
                layoutParams.width = (int) getResources().getDimension(R.dimen.my_mihui_wait_dot);
                contentViewHolder.tvOrderYwcDot.setLayoutParams(layoutParams);
                contentViewHolder.tvOrderYwcDot.setGravity(Gravity.CENTER);

                if (s == null || s.length() == 0 || "0".equals(s.toString())) {
                    contentViewHolder.tvOrderYwcDot.setVisibility(View.GONE);
                } else {
                    if (s.toString().contains("+")) {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
            }
        });

        // Same watcher for the after-sale badge.
        contentViewHolder.tvOrderShDot.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentViewHolder.tvOrderShDot.getLayoutParams();
                layoutParams.height = (int) getResources().getDimension(R.dimen.my_mihui_wait_dot);
                layoutParams.width = (int) getResources().getDimension(R.dimen.my_mihui_wait_dot);
                contentViewHolder.tvOrderShDot.setLayoutParams(layoutParams);
                contentViewHolder.tvOrderShDot.setGravity(Gravity.CENTER);

                if (s == null || s.length() == 0 || "0".equals(s.toString())) {
                    contentViewHolder.tvOrderShDot.setVisibility(View.GONE);
                } else {
                    if (s.toString().contains("+")) {
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
            }
        });
    }




    /**
     * Refreshes the account and order counts each time the page resumes, but only for a logged-in
     * user and without a wait dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (BBCUtil.isLogin(activity)) {
            presenter.getUserAccountInfo();//获取用户信息
            presenter.reqTradeCount();//获取订单数目信息
        }
    }

    /**
     * Public refresh that shows a wait dialog first; the presenter null check lets it be called
     * before initPresenter without failing, and it does nothing when logged out.
     */
    public void refreshData(){
        if (presenter!=null){
            if (BBCUtil.isLogin(activity)) {
                activity.showWaitDialog();
                presenter.getUserAccountInfo();//获取用户信息
                presenter.reqTradeCount();//获取订单数目信息
            }
        }

    }
    /**
     * Builds a list of five default-constructed MineItemBean objects.
     */
    private List<MineItemBean> getMineItemList(){
        List<MineItemBean> mineItemList = new ArrayList<>();
        for (int i = 0;i<5;i++){
            mineItemList.add(new MineItemBean());
        }
        return mineItemList;
    }

}
