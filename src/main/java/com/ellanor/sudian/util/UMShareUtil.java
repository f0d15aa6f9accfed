/*
 * Sends web pages, mini programs and images through the Umeng ShareAction, one new action per
 * call, each with a ShareListener that logs the result and can toast it. setShareParams stores a
 * data id and type in static fields, and every later success callback logs them. The two
 * multi-image WeChat flows do not use Umeng: they check that WeChat is installed, copy text and
 * save images through BBCUtil, then open WeChat.
 */
package com.ellanor.sudian.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 友盟分享：网页、小程序、图片分享，以及微信多图分享
 */
public class UMShareUtil {
    private static UMShareUtil instance;
    //当前分享的数据id和分享类型，分享结果里记录
    private static String shareDataId = "";
    private static String shareType = "";

    private UMShareUtil() {
    }

    /**
     * Lazy singleton guarded by the class lock. Instances hold no state; the shared values live in
     * the static fields.
     */
    public static synchronized UMShareUtil getInstance() {
        if (instance == null) {
            instance = new UMShareUtil();
        }
        return instance;
    }

    /**
     * 记录下一次分享的数据id和类型
     */
    public static void setShareParams(String dataId, String type) {
        // The values persist until the next call and are logged by every later successful share,
        // including shares started without setting them.
        shareDataId = dataId;
        shareType = type;
    }

    /**
     * 分享网页，listener为null时用默认回调(提示分享结果)
     */
    public void umengSharePlatform(Activity activity, UMWeb web, UMShareListener listener, SHARE_MEDIA media) {
        // When no listener is passed, a ShareListener that toasts the outcome is used.
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(listener != null ? listener : new ShareListener(activity, true))
                .share();
    }

    /**
     * 分享微信小程序，miniType为小程序版本类型(0正式版)
     */
    public void umengShareMin(Activity activity, ShareBean shareBean, SHARE_MEDIA media, int miniType) {
        UMMin umMin = new UMMin(shareBean.getLinkUrl());
        // With an empty image URL, the thumbnail falls back to the launcher icon.
        if (BBCUtil.isEmpty(shareBean.getImgUrl())) {
            umMin.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        } else {
            umMin.setThumb(new UMImage(activity, shareBean.getImgUrl()));
        }
        umMin.setTitle(shareBean.getTitle());
        umMin.setDescription(shareBean.getDes());
        LogUtil.d("0.0", "小程序分享，版本类型：" + miniType);
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(umMin)
                .setCallback(new ShareListener(activity, true))
                .share();
    }

    /**
     * 分享图片，showTip为true时提示分享结果
     */
    public void umengShareImage(Activity activity, SHARE_MEDIA media, Bitmap bitmap, boolean showTip) {
        UMImage image = new UMImage(activity, bitmap);
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(image)
                .setCallback(new ShareListener(activity, showTip))
                .share();
    }

    /**
     * 微信多图分享：复制文案和链接、保存图片到相册后打开微信，由用户自行发布
     */
    public void shareWXMultipartImage(Context context, String title, String link, List<String> imgList) {
        // Returns before touching the clipboard or the gallery when WeChat is unavailable.
        if (!BBCUtil.isWXAppInstalledAndSupported(context)) {
            ToastUtil.show(context, "未检测到微信客户端，请安装");
            return;
        }
        BBCUtil.copy((title == null ? "" : title) + (link == null ? "" : link), context);
        BBCUtil.save9Img(context, imgList);
        ToastUtil.show(context, "文案已复制，图片已保存到相册");
        BBCUtil.openWX(context);
    }

    /**
     * 微信多图分享(无文案)：保存图片到相册后打开微信
     */
    public void shareWeChatByImgList(Activity activity, List<String> imgList) {
        if (!BBCUtil.isWXAppInstalledAndSupported(activity)) {
            ToastUtil.show(activity, "未检测到微信客户端，请安装");
            return;
        }
        BBCUtil.save9Img(activity, imgList);
        ToastUtil.show(activity, "图片已保存到相册");
        BBCUtil.openWX(activity);
    }

    /**
     * 分享结果回调
     */
    static class ShareListener implements UMShareListener {
        private Activity activity;
        private boolean showTip;

        ShareListener(Activity activity, boolean showTip) {
            this.activity = activity;
            this.showTip = showTip;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Reads the static share params at callback time, so it reports whatever
            // setShareParams stored last.
            LogUtil.d("0.0", "分享成功：" + platform + ",dataId=" + shareDataId + ",type=" + shareType);
            if (showTip) {
                ToastUtil.show(activity, "分享成功");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtil.d("0.0", "分享失败：" + platform + "," + (t == null ? "" : t.getMessage()));
            if (showTip) {
                ToastUtil.show(activity, "分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            if (showTip) {
                ToastUtil.show(activity, "分享取消");
            }
        }
    }
}
