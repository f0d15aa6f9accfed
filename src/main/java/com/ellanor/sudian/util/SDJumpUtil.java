package com.ellanor.sudian.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.CommandCheckBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.ui.brand.BrandCategoryActivity;
import com.ellanor.sudian.ui.brand.BrandDetialActivity;
import com.ellanor.sudian.ui.brand.ClassifyActivity;
import com.ellanor.sudian.ui.cart.CartActivity;
import com.ellanor.sudian.ui.cash.CashActivity;
import com.ellanor.sudian.ui.cash.CashDetailActivity;
import com.ellanor.sudian.ui.country.CountryListActivity;
import com.ellanor.sudian.ui.coupon.CouponActivity;
import com.ellanor.sudian.ui.good.BannerClassActivity;
import com.ellanor.sudian.ui.good.BannerDetailActivity;
import com.ellanor.sudian.ui.good.BannerThemeActivity;
import com.ellanor.sudian.ui.good.GiftBagInfoActivity;
import com.ellanor.sudian.ui.good.HotSellProductListActivity;
import com.ellanor.sudian.ui.good.InternationDetialActivity;
import com.ellanor.sudian.ui.good.InternationalActivity;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.good.ProductListActivity;
import com.ellanor.sudian.ui.good.TodayClearActivity;
import com.ellanor.sudian.ui.group.GrouplistNewActivity;
import com.ellanor.sudian.ui.home.HomeActivity;
import com.ellanor.sudian.ui.home.PlayFragment;
import com.ellanor.sudian.ui.inbuy.InBuyAuthWanzhuActivity;
import com.ellanor.sudian.ui.inbuy.InbuyCreateActivity;
import com.ellanor.sudian.ui.inbuy.InbuyPreviewActivity;
import com.ellanor.sudian.ui.inbuy.InbuyPreviewMainActivity;
import com.ellanor.sudian.ui.inbuy.InbuyThemeActivity;
import com.ellanor.sudian.ui.kf.KFOtherServiceActivity;
import com.ellanor.sudian.ui.kf.KFServiceDetialActivity;
import com.ellanor.sudian.ui.kf.ServiceProgressActivity;
import com.ellanor.sudian.ui.kf.ServiceProgressDetialActivity;
import com.ellanor.sudian.ui.live.LiveActivity;
import com.ellanor.sudian.ui.live.SDLiveHome;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.mine.AAuthActivity;
import com.ellanor.sudian.ui.mine.AddrListActivity;
import com.ellanor.sudian.ui.mine.AuthActivity;
import com.ellanor.sudian.ui.mine.AuthListActivity;
import com.ellanor.sudian.ui.mine.FeedBackActivity;
import com.ellanor.sudian.ui.mine.MineInfoActivity;
import com.ellanor.sudian.ui.mine.SettingActivity;
import com.ellanor.sudian.ui.news.NewsCentralActivity;
import com.ellanor.sudian.ui.order.AnonymousOrderActivity;
import com.ellanor.sudian.ui.order.LogisticsDetailActivity;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.order.OrderListActivity;
import com.ellanor.sudian.ui.orderefund.RefundDetail2Activity;
import com.ellanor.sudian.ui.password.PassWordActivity;
import com.ellanor.sudian.ui.settlement.BalanceActivity;
import com.ellanor.sudian.ui.settlement.BaoguanEditActivity;
import com.ellanor.sudian.ui.sucai.PublishGuideActivity;
import com.ellanor.sudian.ui.sucai.PublishSCActivity;
import com.ellanor.sudian.ui.sucai.ShortVideoActivity;
import com.ellanor.sudian.ui.video.VideoPlayerActivity;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.ui.web.WeexWebActivity;
import com.ellanor.sudian.weexutil.SDModule;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static and the class keeps no fields of its own; calls read or write static
 * fields of the other classes they name.
 */
public class SDJumpUtil {

    /**
     * app内部所有界面跳转
     *
     * @return true 是跳转了  false 是没有权限跳转或者是 错误链接
     */
    public static boolean goWhere(Activity activity, String url) {
        // A null or empty link is rejected before any parsing, so the caller gets false and
        // nothing is started.
        if (BBCUtil.isEmpty(url)) {
            return false;
        }

        // Removing the scheme lets the rest parse like a path with a query; replaceAll drops every
        // occurrence of the text, not only the leading one.
        if (url.startsWith("sudian://")) {
            url = url.replaceAll("sudian://", "");
        }

        String gotype = BBCUtil.getUrlParma(url, "gotype");
        // Without gotype, a web link opens in the in-app browser as type 100, while anything else
        // gets type 0, which matches no case below and ends in false.
        if (BBCUtil.isEmpty(gotype)) {
            if (url.startsWith("http")) {
                gotype = "100";
            } else {
                gotype = "0";
            }
        }

        // This check guards Integer.parseInt in the switch, so a gotype such as 'abc' returns
        // false here instead of reaching the parse.
        if (!BaseLangUtil.isNumericStr(gotype)) {
            return false;
        }

        // 以下类型需要登录
        if ("2".equals(gotype)
                || "3".equals(gotype)
                || "5".equals(gotype)
                || "8".equals(gotype)
                || "9".equals(gotype)
                || "98".equals(gotype)
                || "11".equals(gotype)
                || "12".equals(gotype)
                || "13".equals(gotype)
                || "14".equals(gotype)
                || "15".equals(gotype)
                || "16".equals(gotype)
                || "22".equals(gotype)
                || "23".equals(gotype)
                || "24".equals(gotype)
                || "25".equals(gotype)
                || "95".equals(gotype)
                || "29".equals(gotype)
                || "30".equals(gotype)
                || "31".equals(gotype)
                || "34".equals(gotype)
                || "35".equals(gotype)
                || "36".equals(gotype)
                || "41".equals(gotype)
                || "42".equals(gotype)
                || "43".equals(gotype)
                ) {
            // For the listed types a user who is not logged in is sent to LoginActivity instead of
            // the target, and true is returned because a screen was opened; this call itself does
            // not open the target after login.
            if (!BBCUtil.isLogin(activity)) {
                Intent intent = new Intent(activity, LoginActivity.class);
                // Only types 95 and 42 tell the login screen what comes next through the target
                // extra; the other gated types pass no target.
                if ("95".equals(gotype)) {
                    intent.putExtra("target", "play");
                } else if ("42".equals(gotype)) {
                    intent.putExtra("target", "inbuyTheme");
                }

                // Request code 100 lets the calling activity receive the login result in
                // onActivityResult.
                ActivityUtil.getInstance().startResult(activity, intent, 100);
                return true;
            }
        }

        // Each case reads its own query parameters from the normalized url and returns true once
        // it has started something; any type without a case falls through to the final false.
        switch (Integer.parseInt(gotype)) {
            case 1://商品详情页
                Intent intent1 = new Intent(activity, ProductInfoActivity.class);
                String withinBuyId1 = BBCUtil.getUrlParma(url, "withinBuyId");
                // withinBuyId defaults to 0L when absent and must be numeric when present, and the
                // extra key is spelled withinbuyId; 'gotype=1&id=12&withinBuyId=5' gives goodsId
                // '12' and withinbuyId 5L.
                intent1.putExtra("withinbuyId", !BBCUtil.isEmpty(withinBuyId1) ? Long.parseLong(withinBuyId1) : 0L);
                intent1.putExtra("goodsId", BBCUtil.getUrlParma(url, "id"));
                intent1.putExtra("newGift", BBCUtil.getUrlParma(url, "newGift"));
                intent1.putExtra("videoId", BBCUtil.getUrlParma(url, "videoId"));
                ActivityUtil.getInstance().start(activity, intent1);
                return true;
            case 2://我的优惠券
                Intent intent2 = new Intent(activity, CouponActivity.class);
                ActivityUtil.getInstance().start(activity, intent2);
                return true;
            case 3://物流详情
                Intent intent3 = new Intent(activity, LogisticsDetailActivity.class);
                intent3.putExtra("postid", BBCUtil.getUrlParma(url, "id"));
                // tradeId is optional here and added as a long only when present, while postid
                // stays a string.
                String tradeid = BBCUtil.getUrlParma(url, "tradeId");
                if (!BBCUtil.isEmpty(tradeid)) {
                    intent3.putExtra("tradeId", Long.parseLong(tradeid));
                }
                ActivityUtil.getInstance().start(activity, intent3);
                return true;
            case 4://活动详情
                Intent intent4 = new Intent(activity, BannerThemeActivity.class);
                intent4.putExtra("id", BBCUtil.getUrlParma(url, "id"));
                intent4.putExtra("title", BBCUtil.getUrlParma(url, "title"));
                // fpostion is passed on as a string here, whereas case 7 parses the same parameter
                // to an int, so the two receiving screens get different extra types.
                String position1 = BBCUtil.getUrlParma(url, "fpostion");
                if (!BBCUtil.isEmpty(position1)) {
                    intent4.putExtra("fpostion", position1);
                }
                ActivityUtil.getInstance().start(activity, intent4);
                return true;

            case 5://购物车
                Intent intent5 = new Intent(activity, CartActivity.class);
                ActivityUtil.getInstance().start(activity, intent5);
                return true;
            case 6://送货装信息完善
                Intent intent6 = new Intent(activity, GiftBagInfoActivity.class);
                intent6.putExtra("goodsId", BBCUtil.getUrlParma(url, "id"));
                ActivityUtil.getInstance().start(activity, intent6);
                return true;
            case 7://首页活动
                Intent intent7 = new Intent(activity, BannerDetailActivity.class);
                intent7.putExtra("id", BBCUtil.getUrlParma(url, "id"));
                intent7.putExtra("title", BBCUtil.getUrlParma(url, "title"));
                String position = BBCUtil.getUrlParma(url, "fpostion");
                if (!BBCUtil.isEmpty(position)) {
                    intent7.putExtra("fpostion", Integer.parseInt(position));
                }
                ActivityUtil.getInstance().start(activity, intent7);
                return true;
            case 8://消息中心
                SuDianApp.getInstance().getSpUtil();
                // Opening the message center clears the stored HOME_MESSAGE_DOT flag before the
                // screen starts.
                PreferencesUtil.putBoolean(activity, "HOME_MESSAGE_DOT", false);
                Intent intent8 = new Intent(activity, NewsCentralActivity.class);
                ActivityUtil.getInstance().start(activity, intent8);
                return true;
            case 9://团购订单详情
                Intent intent9 = new Intent(activity, OrderDetialActivity.class);
                intent9.putExtra("orderType", 1);
                // id must be present and numeric for Long.parseLong; cases 9 and 15 share
                // OrderDetialActivity and differ only in orderType 1 versus 2.
                intent9.putExtra("tradeId", Long.parseLong(BBCUtil.getUrlParma(url, "id")));
                ActivityUtil.getInstance().start(activity, intent9);
                return true;
            case 10://weex  weex/局限的动态界面
                // The path parameter is kept in the shared static SDModule.localMap for the weex
                // page, and the whole url, gotype included, is also passed as an extra; cases 95
                // to 97 replace that map and drop a stored path.
                if (!BBCUtil.isEmpty(BBCUtil.getUrlParma(url, "path"))) {
                    SDModule.localMap.put("path", BBCUtil.getUrlParma(url, "path"));
                }
                Intent intent10 = new Intent(activity, WeexWebActivity.class);
                intent10.putExtra("url", url);
                ActivityUtil.getInstance().start(activity, intent10);
                return true;
            case 11://选择默认地址  选择地址
                Intent intent11 = new Intent(activity, AddrListActivity.class);
                intent11.putExtra("selectAddr", true);
                // Address selection uses request code 100 while the auth flows in cases 12 and 13
                // use 101, so the caller can tell the results apart.
                ActivityUtil.getInstance().startResult(activity, intent11, 100);
                return true;
            case 12://选择默认授权 添加
                Intent intent12 = new Intent(activity, AuthListActivity.class);
                intent12.putExtra("selectAuth", true);
                ActivityUtil.getInstance().startResult(activity, intent12, 101);
                return true;
            case 13://认证界面--添加认证
                Intent intent13 = new Intent(activity, AuthActivity.class);
                intent13.putExtra("isFirst", true);
                intent13.putExtra("selectAuth", true);
                ActivityUtil.getInstance().startResult(activity, intent13, 101);
                return true;
            case 14://咨询客服
                // Opens the native chat with no product card and no icon note.
                goNativeZXKF2(activity, null, "");
                return true;
            case 15://普通订单详情
                Intent intent15 = new Intent(activity, OrderDetialActivity.class);
                intent15.putExtra("orderType", 2);
                // Same rule as case 9: id must be a numeric string.
                intent15.putExtra("tradeId", Long.parseLong(BBCUtil.getUrlParma(url, "id")));
                ActivityUtil.getInstance().start(activity, intent15);
                return true;
            case 16://匿名订单详情
                Intent intent16 = new Intent(activity, AnonymousOrderActivity.class);
                // Anonymous orders take the same required numeric id, passed as tradeId.
                intent16.putExtra("tradeId", Long.parseLong(BBCUtil.getUrlParma(url, "id")));
                ActivityUtil.getInstance().start(activity, intent16);
                return true;
            case 17://拨打电话
                String tel = BBCUtil.getUrlParma(url, "tel");
                // An empty tel returns false without opening the dialer; ACTION_DIAL only fills in
                // the number and leaves placing the call to the user.
                if (BBCUtil.isEmpty(tel)) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtil.getInstance().start(activity, intent);
                return true;
            case 18://经销商认证
                Intent intent18 = new Intent(activity, AAuthActivity.class);
                ActivityUtil.getInstance().start(activity, intent18);
                return true;
            case 19://播放视频
                Intent intent19 = new Intent(activity, VideoPlayerActivity.class);
                // The complete link is passed as videoUrl and the player opens with fade-in and
                // fade-out animations.
                intent19.putExtra("videoUrl", url);
                ActivityUtil.getInstance().start(activity, intent19, R.anim.alpha_in, R.anim.alpha_out);
                return true;
            case 20://国家分类
                Intent intent20 = new Intent(activity, CountryListActivity.class);
                ActivityUtil.getInstance().start(activity, intent20);
                return true;
            case 21://品牌分类
                Intent intent21 = new Intent(activity, ClassifyActivity.class);
                ActivityUtil.getInstance().start(activity, intent21);
                return true;
            case 22://设置
                Intent intent22 = new Intent(activity, SettingActivity.class);
                ActivityUtil.getInstance().start(activity, intent22);
                return true;
            case 23://我的订单
                Intent intent23 = new Intent(activity, OrderListActivity.class);
                intent23.putExtra("flag", 0);
                ActivityUtil.getInstance().start(activity, intent23);
                return true;
            case 24://在线客服
                Intent intent24 = new Intent(activity, KFOtherServiceActivity.class);
                ActivityUtil.getInstance().start(activity, intent24);
                return true;
            case 25://服务进度
                Intent intent25 = new Intent(activity, ServiceProgressActivity.class);
                ActivityUtil.getInstance().start(activity, intent25);
                return true;
            case 26://跳到专题
                Intent intent26 = new Intent(activity, BannerClassActivity.class);
                if (!BBCUtil.isEmpty(BBCUtil.getUrlParma(url, "categoryId"))) {
                    // categoryId and id are each converted to long only when present, so either
                    // may be left out; title is always passed as categoryName.
                    intent26.putExtra("categoryId", Long.parseLong(BBCUtil.getUrlParma(url, "categoryId")));
                }
                if (!BBCUtil.isEmpty(BBCUtil.getUrlParma(url, "id"))) {
                    intent26.putExtra("themeId", Long.parseLong(BBCUtil.getUrlParma(url, "id")));
                }
                intent26.putExtra("categoryName", BBCUtil.getUrlParma(url, "title"));
                ActivityUtil.getInstance().start(activity, intent26);
                return true;
            case 27://服务详情
                Intent intent27 = new Intent(activity, ServiceProgressDetialActivity.class);
                // The service progress screen here and the after-sale screen in case 28 both get
                // id as a plain string.
                intent27.putExtra("id", BBCUtil.getUrlParma(url, "id"));
                ActivityUtil.getInstance().start(activity, intent27);
                return true;

            case 28://售后详情
                Intent intent28 = new Intent(activity, KFServiceDetialActivity.class);
                intent28.putExtra("id", BBCUtil.getUrlParma(url, "id"));
                ActivityUtil.getInstance().start(activity, intent28);
                return true;

            case 29://意见反馈
                Intent intent29 = new Intent(activity, FeedBackActivity.class);
                ActivityUtil.getInstance().start(activity, intent29);
                return true;
            case 30://离线钱包详情
                Intent intent30 = new Intent(activity, CashDetailActivity.class);
                intent30.putExtra("id", BBCUtil.getUrlParma(url, "id"));
                ActivityUtil.getInstance().start(activity, intent30);
                return true;
            case 31://发布素材
                Intent intent31 = new Intent(activity, PublishSCActivity.class);
                // Material publishing starts for result with request code 11111.
                ActivityUtil.getInstance().startResult(activity, intent31, 11111);
                return true;
            case 32://跳转到全部商品(优惠券)
                Intent intent32 = new Intent(activity, ProductListActivity.class);
                String couponId = BBCUtil.getUrlParma(url, "couponId");
                String couponPolicyId = BBCUtil.getUrlParma(url, "couponPolicyId");
                String title = BBCUtil.getUrlParma(url, "title");
                // The extra numeric check drops a malformed couponId or couponPolicyId instead of
                // parsing it, so the list opens without that filter.
                if (!BBCUtil.isEmpty(couponId) && BaseLangUtil.isNumericStr(couponId)) {
                    intent32.putExtra("couponId", Long.parseLong(couponId));
                }
                if (!BBCUtil.isEmpty(couponPolicyId) && BaseLangUtil.isNumericStr(couponPolicyId)) {
                    intent32.putExtra("couponPolicyId", Long.parseLong(couponPolicyId));
                }
                if (!BBCUtil.isEmpty(title)) {
                    intent32.putExtra("title", title);
                }
                ActivityUtil.getInstance().start(activity, intent32);
                return true;
            case 33://专题--爆款商品
                Intent intent33 = new Intent(activity, HotSellProductListActivity.class);
                if (!BBCUtil.isEmpty(BBCUtil.getUrlParma(url, "id"))) {
                    intent33.putExtra("id", BBCUtil.getUrlParma(url, "id"));
                }
                ActivityUtil.getInstance().start(activity, intent33);
                return true;
            case 34://跳转到个人信息
                Intent intent34 = new Intent(activity, MineInfoActivity.class);
                ActivityUtil.getInstance().start(activity, intent34);
                return true;
            case 35://售后详情
                Intent intent35 = new Intent(activity, RefundDetail2Activity.class);
                if (!BBCUtil.isEmpty(BBCUtil.getUrlParma(url, "id"))) {
                    intent35.putExtra("id", BBCUtil.getUrlParma(url, "id"));
                }
                ActivityUtil.getInstance().start(activity, intent35);
                return true;
            case 36://报关编辑
                Intent intent36 = new Intent(activity, BaoguanEditActivity.class);
                // tradeId is passed as a string here, unlike cases 9, 15 and 16, which parse it to
                // long.
                intent36.putExtra("tradeId", BBCUtil.getUrlParma(url, "id"));
                ActivityUtil.getInstance().start(activity, intent36);
                return true;
            case 37://国际专题详情
                Intent intent37 = new Intent(activity, InternationDetialActivity.class);
                intent37.putExtra("themeId", BBCUtil.getUrlParma(url, "id"));
                intent37.putExtra("title", BBCUtil.getUrlParma(url, "title"));
                ActivityUtil.getInstance().start(activity, intent37);
                return true;
            case 38://国际网
                Intent intent38 = new Intent(activity, InternationalActivity.class);
                ActivityUtil.getInstance().start(activity, intent38);
                return true;
            case 39://特价清仓
                Intent intent39 = new Intent(activity, TodayClearActivity.class);
                ActivityUtil.getInstance().start(activity, intent39);
                return true;
            case 40://跳转到拼团中心界面
                Intent intent40 = new Intent(activity, GrouplistNewActivity.class);
                ActivityUtil.getInstance().start(activity, intent40);
                return true;
            case 41://进入玩主身份认证
                // Types 41, 42, 43 and 45 start their screen only when BBCUtil.isBigVer121 holds
                // for this activity; otherwise nothing is started.
                if (BBCUtil.isBigVer121(activity)) {
                    Intent intent41 = new Intent(activity, InBuyAuthWanzhuActivity.class);
                    ActivityUtil.getInstance().start(activity, intent41);
                }
                return true;
            case 42://进入玩主专题列表
                if (BBCUtil.isBigVer121(activity)) {
                    Intent intent42 = new Intent(activity, InbuyThemeActivity.class);
                    ActivityUtil.getInstance().start(activity, intent42);
                }
                return true;
            case 43://创建玩主猜图
                if (BBCUtil.isBigVer121(activity)) {
                    Intent intent43 = new Intent(activity, InbuyCreateActivity.class);
                    ActivityUtil.getInstance().start(activity, intent43);
                }
                return true;
            case 44://玩与我猜中心
                Intent intent44 = new Intent(activity, InbuyPreviewMainActivity.class);
                intent44.putExtra("userId", BBCUtil.getUrlParma(url, "userId"));
                intent44.putExtra("isPreView", false);//这是从其他界面进来的 不是预览界面
                ActivityUtil.getInstance().start(activity, intent44);
                return true;
            case 45://玩主猜图
                if (BBCUtil.isBigVer121(activity)) {
                    Intent intent45 = new Intent(activity, InbuyPreviewActivity.class);
                    intent45.putExtra("classifyId", BBCUtil.getUrlParma(url, "classifyId"));
                    intent45.putExtra("isPreView", false);//这是从其他界面进来的 不是预览界面
                    ActivityUtil.getInstance().start(activity, intent45);
                }
                return true;
            case 46://品牌详情列表页面跳转
                Intent intent46 = new Intent(activity, BrandCategoryActivity.class);
                String oneId = BBCUtil.getUrlParma(url, "id");
                // The category id goes in as oneId only when numeric, so a malformed id opens the
                // screen without it.
                if (!BBCUtil.isEmpty(oneId) && BaseLangUtil.isNumericStr(oneId)) {
                    intent46.putExtra("oneId", Long.parseLong(oneId));
                }
                ActivityUtil.getInstance().start(activity, intent46);

                return true;
            case 47://品牌详情界面
                Intent intent47 = new Intent(activity, BrandDetialActivity.class);
                String brandId = BBCUtil.getUrlParma(url, "id");
                // Same numeric guard as case 46, with the brand id passed under the key id.
                if (!BBCUtil.isEmpty(brandId) && BaseLangUtil.isNumericStr(brandId)) {
                    intent47.putExtra("id", Long.parseLong(brandId));
                }
                ActivityUtil.getInstance().start(activity, intent47);
                return true;
            case 53://直播列表
                Intent intent53 = new Intent(activity, SDLiveHome.class);
                ActivityUtil.getInstance().start(activity, intent53);
                return true;
            case 54://直播详情 LiveActivity
                Intent intent54 = new Intent(activity, LiveActivity.class);
                intent54.putExtra("id", BBCUtil.getUrlParma(url, "id"));
                ActivityUtil.getInstance().start(activity, intent54);
                return true;
            case 55://创建任务 PublishGuideActivity
                Intent intent55 = new Intent(activity, PublishGuideActivity.class);
                ActivityUtil.getInstance().start(activity, intent55);
                return true;
            case 56://任务详情
                Intent intent56 = new Intent(activity, ShortVideoActivity.class);
                // The link's id is forwarded as materialId together with watchUserId, both as
                // strings.
                intent56.putExtra("materialId", BBCUtil.getUrlParma(url, "id"));
                intent56.putExtra("watchUserId", BBCUtil.getUrlParma(url, "watchUserId"));
                ActivityUtil.getInstance().start(activity, intent56);
                return true;
            case 57://提现
                Intent intent57 = new Intent(activity, BalanceActivity.class);
                ActivityUtil.getInstance().start(activity, intent57);
                return true;
            case 95://跳转到玩首页
                // Type 95 resets the shared weex map, then either switches tabs on the live
                // HomeActivity or rebuilds the home stack; the click index is one higher than the
                // tab passed to goHomeActivity, so 95 uses click(3) or tab 2.
                SDModule.localMap = new HashMap<>();
                // The cast on the next line relies on isTopActivity having confirmed that the last
                // activity is a HomeActivity.
                if (ActivityUtil.getInstance().isTopActivity(HomeActivity.class)) {
                    ((HomeActivity) ActivityUtil.getInstance().getLastActivity()).click(3);
                } else {
                    SDJumpUtil.goHomeActivity(activity, 2);
                }
                return true;
            case 96://纸玩-- 播放
                String position2 = BBCUtil.getUrlParma(url, "fpostion");
                if (!BBCUtil.isEmpty(position2)) {
                    // fpostion must parse as an int and is stored in the static
                    // PlayFragment.fpostion before the tab switch, so the play tab can read it.
                    PlayFragment.fpostion = Integer.parseInt(position2);
                }
                SDModule.localMap = new HashMap<>();
                if (ActivityUtil.getInstance().isTopActivity(HomeActivity.class)) {
                    ((HomeActivity) ActivityUtil.getInstance().getLastActivity()).click(2);
                } else {
                    // With HomeActivity not on top, 96 opens tab 1, which matches click(2) above
                    // under the off-by-one mapping.
                    SDJumpUtil.goHomeActivity(activity, 1);
                }
                return true;
            case 97://跳转到首页
                SDModule.localMap = new HashMap<>();
                if (ActivityUtil.getInstance().isTopActivity(HomeActivity.class)) {
                    ((HomeActivity) ActivityUtil.getInstance().getLastActivity()).click(1);
                } else {
                    // For example, gotype 97 from any other screen sets HomeActivity.goWhere to 0
                    // and exits back to HomeActivity.
                    SDJumpUtil.goHomeActivity(activity, 0);
                }
                return true;
            case 98://离线钱包明细界面
                Intent intent98 = new Intent(activity, CashActivity.class);
                ActivityUtil.getInstance().start(activity, intent98);
                return true;
            case 99://去登录界面并，登录成功后，进首页界面
                Intent intent99 = new Intent(activity, LoginActivity.class);
                // backHome is set only when goHome is exactly '1'; the login screen then starts
                // for result with request code 0.
                if ("1".equals(BBCUtil.getUrlParma(url, "goHome"))) {
                    intent99.putExtra("backHome", "1");
                }
                ActivityUtil.getInstance().startResult(activity, intent99, 0);
                return true;
            case 100:
                Intent intent100 = new Intent(activity, WebViewActivity.class);
                // The whole url, any gotype included, is loaded in the web view, started for
                // result with request code 300.
                intent100.putExtra("url", url);
                ActivityUtil.getInstance().startResult(activity, intent100, 300);
                return true;
            case 200://打开第3方 浏览器
                // The link goes to whatever app handles ACTION_VIEW for its scheme, such as an
                // external browser for http links.
                Uri uri = Uri.parse(url);
                if (uri == null) {
                    return false;
                }
                Intent intent200 = new Intent();
                intent200.setAction(Intent.ACTION_VIEW);
                intent200.setData(uri);
                ActivityUtil.getInstance().start(activity, intent200);
                return true;
            case 300://没有权限
                // Logged-in users are sent to settings and the others to login.
                if (BBCUtil.isLogin(activity)) {
                    Intent intent3s1 = new Intent(activity, SettingActivity.class);
                    ActivityUtil.getInstance().start(activity, intent3s1);
                } else {
                    Intent intent3s2 = new Intent(activity, LoginActivity.class);
                    ActivityUtil.getInstance().start(activity, intent3s2);
                }
                break;
        }
        // Reached by types with no case, including the 0 given to links without gotype.
        return false;
    }

    //是否跳转到首页
    public static boolean isJumpHome(String url) {
        if (BBCUtil.isEmpty(url)) {
            return false;
        }

        if (url.startsWith("sudian://")) {
            url = url.replaceAll("sudian://", "");
        }

        // Normalization repeats goWhere step by step so both agree on which links count as home
        // jumps; a link without gotype never does, since it maps to 100 or 0.
        String gotype = BBCUtil.getUrlParma(url, "gotype");
        if (BBCUtil.isEmpty(gotype)) {
            if (url.startsWith("http")) {
                gotype = "100";
            } else {
                gotype = "0";
            }
        }

        if (!BaseLangUtil.isNumericStr(gotype)) {
            return false;
        }
        // True only for 95, 96 and 97, the types goWhere routes to a home tab.
        return "95".equals(gotype) || "96".equals(gotype) || "97".equals(gotype);
    }

    //这是跳转到全新的 homeActivity
    public static void goHomeActivity(Activity activity, int currentTable) {
        //下标从0开始index
        HomeActivity.goWhere = currentTable;
        // The static HomeActivity.goWhere is written first so the tab index is already set when
        // exitToActivity brings HomeActivity forward.
        ActivityUtil.getInstance().exitToActivity(activity, HomeActivity.class);
    }

    //----------------------------------------下面是刷新首页
    public static void refreshHomeData() {
        // Flags every home tab for refresh; when the static array is null there is nothing to
        // flag.
        if (HomeActivity.isRefresh != null) {
            for (int i = 0; i < HomeActivity.isRefresh.length; i++) {
                HomeActivity.isRefresh[i] = true;
            }
        }
    }

    public static void refreshHomeDataIndex(int i) {
        if (HomeActivity.isRefresh == null) {
            return;
        }

        // An index at or past the array length is ignored, so with length 4 index 3 is flagged and
        // index 4 does nothing.
        if (HomeActivity.isRefresh.length > i) {
            HomeActivity.isRefresh[i] = true;
        }
    }

    //h5 客服
    public static void goZXKF(Activity activity) {
        // Taps that ButtonUtil reports as a fast repeat are ignored, so a double tap opens one
        // page and logs one event.
        if (ButtonUtil.isFastDoubleClick2()) {
            return;
        }
        MobclickAgent.onEvent(activity, "kfh5_click");
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The help page is loaded from Constants.H5HOST with the top bar hidden and its title
        // passed in the query.
        intent.putExtra("url", Constants.H5HOST + "/#/user/customService?topbar=none&title=帮助与客服");
        ActivityUtil.getInstance().start(activity, intent);
    }

    //七鱼 原生客服
    public static void goNativeZXKF2(Activity activity, GoodBean goodBean, String customIconUrl) {
        MobclickAgent.onEvent(activity, "kf_click");
        //连接点击 重置小红点的需求:
        Intent bordIntent = new Intent("HOME_MESSAGE_DOT_RESET");
        // The local broadcast only reaches receivers registered in this process, letting them
        // reset the message dot before the chat opens.
        bordIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(bordIntent);

        // The source names the chat entry point, and its session options let the user close the
        // session and leave the queue.
        ConsultSource source = new ConsultSource("", "自定义入口", "custom information string");

        //允许关闭会话和退出排队
        SessionLifeCycleOptions lifeCycleOptions = new SessionLifeCycleOptions();
        lifeCycleOptions.setCanCloseSession(true).setCanQuitQueue(true);
        source.sessionLifeCycleOptions = lifeCycleOptions;

        // With a goodBean the chat shows a product card: type starts as '1' and becomes '6' when
        // goodBean.getType() is 1, then becomes the gotype in the card link; a null or empty
        // customIconUrl becomes an empty note.
        if (goodBean != null) {
            ProductDetail detail = null;
            String type = "1";
            if (goodBean.getType() == 1) {
                type = "6";
            }
            if (BBCUtil.isEmpty(customIconUrl)) {
                customIconUrl = "";
            }
            detail = new ProductDetail.Builder()
                    .setTitle(goodBean.getGoodsName())
                    .setDesc(goodBean.getDescription())
                    .setNote(customIconUrl)
                    .setPicture(goodBean.getImgUrl())
                    .setUrl("https://m.shop.example/#/product/product-detail?gotype=" + type + "&id=" + goodBean.getGoodsId() + "&from=kefu"
                            + "&goodsId=" + goodBean.getGoodsId() + "&withinBuyId=" + goodBean.getWithinBuyId())
                    .setShow(1)
                    .setAlwaysSend(true)
                    .setSendByUser(true)  // 商品被点击后，用户发第一条消息时发送商品
                    .build();
            source.productDetail = detail;
        }
        // Options are built fresh on every call and replace earlier ones through updateOptions
        // below.
        YSFOptions options = new YSFOptions();//创建七鱼的option
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        //样式配置
        options.uiCustomization = new UICustomization();
        SuDianApp.getInstance().getSpUtil();
        // The stored headImage becomes the right-hand avatar in chat messages.
        options.uiCustomization.rightAvatar = PreferencesUtil.getString(activity, "headImage");// 设置消息条目中的头像信息
        // Links tapped inside chat messages go back through goWhere and follow the same gotype
        // routing; the context must be an Activity for the cast to succeed.
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                SDJumpUtil.goWhere((Activity) context, url);
            }
        };
        //设置客服用户信息
        YSFUserInfo userInfo = new YSFUserInfo();
        //备注你的用户帐号信息
        List array = new ArrayList();
        SuDianApp.getInstance().getSpUtil();
        // The phone number is read once and reused for the mobile_phone entry below.
        String phone = PreferencesUtil.getString(activity, "phoneNumber");
        SuDianApp.getInstance().getSpUtil();
        userInfo.userId = PreferencesUtil.getString(activity, "inviteCode") + SuDianApp.getInstance().getIMEI();//邀请码+设备号作为客服用户id
        LogUtil.d("0.0", "客服userId:" + userInfo.userId);
        SuDianApp.getInstance().getSpUtil();
        // Each entry is a key/value map built by BBCUtil.getMap, and the user name gets a fixed
        // suffix before it is sent.
        array.add(BBCUtil.getMap("real_name", PreferencesUtil.getString(activity, "userName") + "-素店"));
        array.add(BBCUtil.getMap("mobile_phone", phone));
        SuDianApp.getInstance().getSpUtil();
        array.add(BBCUtil.getMap("avatar", PreferencesUtil.getString(activity, "headImage")));
        // The list is serialized to a JSON array with JsonParseUtil.gson3, since data is assigned
        // as a string.
        userInfo.data = JsonParseUtil.gson3.toJson(array);
        // User info and options are applied before openServiceActivity so the session opens with
        // this identity and styling.
        Unicorn.setUserInfo(userInfo);
        Unicorn.updateOptions(options);

        Unicorn.openServiceActivity(activity, "在线客服", source);
    }


    //跳转到输入界面
    public static void jumpPwdWord(Activity activity, CommandCheckBean commandCheckBean) {
        //去输入弹窗界面
        ActivityUtil.getInstance().exitActivity(PassWordActivity.class);

        // Any open PassWordActivity is closed just before, so only one instance holding the newest
        // bean remains; the bean travels in the Bundle as a Serializable under commandCheckBean.
        Intent intent = new Intent(activity, PassWordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("commandCheckBean", commandCheckBean);
        intent.putExtras(bundle);
        ActivityUtil.getInstance().start(activity, intent);
    }
}
