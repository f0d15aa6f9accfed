/*
 * Offers share targets from a bottom sheet and sends the shared content to the chosen one. Every
 * constructor stores the bean and some optional inputs, then initView builds the sheet and shows
 * it at once. A tap goes through btnClick, which maps the view to a channel number for share.
 * share either hands the choice to a Handler as message 88 or calls the Umeng or helper share
 * calls itself. setHandler, setShortVideo and setInbuyShare change behaviour after the sheet is
 * already visible, so they take effect for the next tap.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.NewsBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.UMShareUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的通用分享：微信好友、朋友圈、微博、QQ、复制链接、生成海报（二维码图）。构造时就显示。
 * 付费会员（type 1）且有佣金时显示“分享预计赚”。
 * 设了 handler 时（短视频）不自己分享，而是给 handler 发消息 88：arg1 为 1 微信、2 朋友圈、3 微博、
 * 4 QQ、5 海报，obj 为 shareBean，由页面去分享。
 * 带图片列表时（礼包），朋友圈分享的是这组图片。isGifts（是否礼包）只是接住，分享方式相同。
 */
public class CommonShareDialog {
    private Activity context;
    private Dialog overdialog;
    private ShareBean shareBean;
    /**
     * Only the value 1 makes initView show the expected-earnings line. Constructors that do not
     * set it leave it at 0.
     */
    private int type;
    /**
     * Stays 0 unless the profit constructor sets it. A value of 0 means the bean's own profit is
     * used instead.
     */
    private double profit;
    /**
     * Non-null only through the image-list constructor. It changes only the moments channel (2).
     */
    private List<NewsBean> imgList;
    /**
     * Takes effect only when isShortVideo is also true.
     */
    private Handler handler;
    private boolean isShortVideo;
    private String copywriting;// 内购分享文案，分享时复制到剪切板
    private TextView tvShareProfit;
    private TextView tvShareText;

    public CommonShareDialog(Activity context, ShareBean shareBean) {
        this.context = context;
        this.shareBean = shareBean;
        initView();
    }

    public CommonShareDialog(Activity context, ShareBean shareBean, boolean isGifts) {
        this.context = context;
        this.shareBean = shareBean;
        initView();
    }

    public CommonShareDialog(Activity context, ShareBean shareBean, int type, boolean isGifts) {
        this.context = context;
        this.shareBean = shareBean;
        this.type = type;
        initView();
    }

    /**
     * The member check happens here, so this is the only constructor that decides type from the
     * user rather than from the caller.
     */
    public CommonShareDialog(Activity context, ShareBean shareBean, double profit, boolean isGifts) {
        this.context = context;
        this.shareBean = shareBean;
        this.profit = profit;
        this.type = BBCUtil.ifBillVip(context) ? 1 : 0;
        initView();
    }

    public CommonShareDialog(Activity context, ShareBean shareBean, boolean isGifts, List<NewsBean> imgList) {
        this.context = context;
        this.shareBean = shareBean;
        this.imgList = imgList;
        initView();
    }

    /**
     * One listener serves every button. It reads the view id to choose the action, and every
     * branch ends by dismissing the sheet.
     */
    private final View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Cancel is checked before the bean check, so it always just closes the sheet.
            if (id == R.id.tv_cancel) {
                cancelDialog();
                return;
            }
            // Without a bean, a channel tap only closes the sheet and shares nothing.
            if (shareBean == null) {
                cancelDialog();
                return;
            }
            // The copywriting is copied for every channel tap. For copy link, the link is copied
            // after it.
            if (!BBCUtil.isEmpty(copywriting)) {
                BBCUtil.copy(copywriting, context);
            }
            if (id == R.id.ll_share_wx) {
                share(1);
            } else if (id == R.id.ll_share_wxcircle) {
                share(2);
            } else if (id == R.id.ll_share_sina) {
                share(3);
            } else if (id == R.id.ll_share_qq) {
                share(4);
            } else if (id == R.id.ll_qrcode) {
                share(5);
            } else if (id == R.id.ll_copy_link) {
                BBCUtil.copy(shareBean.getLinkUrl(), context);
                ToastUtil.show(context, "已复制到剪切板");
            }
            cancelDialog();
        }
    };

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_common_share, null);
        tvShareProfit = (TextView) view.findViewById(R.id.tv_share_profit);
        tvShareText = (TextView) view.findViewById(R.id.tv_share_text);
        view.findViewById(R.id.ll_share_wx).setOnClickListener(btnClick);
        view.findViewById(R.id.ll_share_wxcircle).setOnClickListener(btnClick);
        view.findViewById(R.id.ll_share_sina).setOnClickListener(btnClick);
        view.findViewById(R.id.ll_share_qq).setOnClickListener(btnClick);
        view.findViewById(R.id.ll_copy_link).setOnClickListener(btnClick);
        view.findViewById(R.id.ll_qrcode).setOnClickListener(btnClick);
        view.findViewById(R.id.tv_cancel).setOnClickListener(btnClick);
        // 没有海报图时不显示生成海报
        if (shareBean == null || BBCUtil.isEmpty(shareBean.getShareImgUrl())) {
            view.findViewById(R.id.ll_qrcode).setVisibility(View.GONE);
        }
        // An explicit profit wins, then the bean's profit, then 0. For example, with profit 0 and
        // a bean profit of 3.5, the line reads "¥" plus 3.5 formatted, but only when type is 1.
        double shareProfit = profit > 0 ? profit : shareBean == null ? 0 : shareBean.getProfit();
        if (type == 1 && shareProfit > 0) {
            tvShareProfit.setVisibility(View.VISIBLE);
            tvShareProfit.setText("分享预计赚¥" + BBCUtil.getDoubleFormat(shareProfit));
        } else {
            tvShareProfit.setVisibility(View.GONE);
        }
        // The text stays hidden until setInbuyShare gives it content.
        tvShareText.setVisibility(View.GONE);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setContentView(view);
        // Shown from initView, so the setters below run against a visible sheet.
        showDialog();
    }

    /**
     * 短视频页自己分享：点了只把选择发给 handler（消息 88）
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Looks up the view through overdialog, which initView has already created. This brings the
     * poster entry back even when the bean has no poster image.
     */
    public void setShortVideo(boolean isShortVideo) {
        this.isShortVideo = isShortVideo;
        if (isShortVideo) {
            // 短视频的海报由页面生成
            overdialog.findViewById(R.id.ll_qrcode).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 内购分享：显示分享文案，分享时先复制到剪切板
     */
    public void setInbuyShare(String copywriting) {
        this.copywriting = copywriting;
        if (!BBCUtil.isEmpty(copywriting)) {
            tvShareText.setVisibility(View.VISIBLE);
            tvShareText.setText(copywriting);
        }
    }

    /**
     * 1 微信 2 朋友圈 3 微博 4 QQ 5 海报
     */
    private void share(int channel) {
        // Both conditions are needed. A handler without the short-video flag falls through to
        // normal sharing.
        if (handler != null && isShortVideo) {
            Message message = handler.obtainMessage();
            message.what = 88;
            message.arg1 = channel;
            // 短视频页按直播模块的ShareBean取
            com.ellanor.videolab.bean.ShareBean bean = new com.ellanor.videolab.bean.ShareBean();
            // Only these fields are carried over to the other bean. Profit and other fields of
            // this ShareBean are not sent.
            bean.setType(shareBean.getType());
            bean.setTitle(shareBean.getTitle());
            bean.setDes(shareBean.getDes());
            bean.setImgUrl(shareBean.getImgUrl());
            bean.setShareImgUrl(shareBean.getShareImgUrl());
            bean.setLinkUrl(shareBean.getLinkUrl());
            bean.setMinAppId(shareBean.getMinAppId());
            bean.setMinPath(shareBean.getMinPath());
            message.obj = bean;
            handler.sendMessage(message);
            return;
        }
        switch (channel) {
            case 1:
                // When a mini-program path is present it is used for the WeChat friends share.
                // Otherwise a web link is shared.
                if (!BBCUtil.isWXAppInstalledAndSupported(context)) {
                    ToastUtil.show(context, "未检测到微信客户端，请安装");
                } else if (!BBCUtil.isEmpty(shareBean.getMinPath())) {
                    UMShareUtil.getInstance().umengShareMin(context, shareBean, SHARE_MEDIA.WEIXIN, 0);
                } else {
                    shareWeb(SHARE_MEDIA.WEIXIN);
                }
                break;
            case 2:
                if (!BBCUtil.isWXAppInstalledAndSupported(context)) {
                    ToastUtil.show(context, "未检测到微信客户端，请安装");
                } else if (imgList != null && !imgList.isEmpty()) {
                    List<String> urls = new ArrayList<>();
                    for (NewsBean bean : imgList) {
                        if (bean != null && !BBCUtil.isEmpty(bean.getImgUrl())) {
                            urls.add(bean.getImgUrl());
                        }
                    }
                    UMShareUtil.getInstance().shareWeChatByImgList(context, urls);
                } else {
                    shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
            case 3:
                // Weibo and QQ are checked through UMShareAPI.isInstall, while WeChat uses the
                // BBCUtil check above.
                if (UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.SINA)) {
                    shareWeb(SHARE_MEDIA.SINA);
                } else {
                    ToastUtil.show(context, "未检测到微博客户端，请安装");
                }
                break;
            case 4:
                if (UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ)) {
                    shareWeb(SHARE_MEDIA.QQ);
                } else {
                    ToastUtil.show(context, "未检测到QQ客户端，请安装");
                }
                break;
            case 5:
                // The poster dialog is only constructed here. No reference to it is kept, so it
                // manages its own display.
                new ProductQrcodeDialog(context, shareBean);
                break;
        }
    }

    private void shareWeb(SHARE_MEDIA media) {
        // A missing link becomes "". The same value is used for the UMWeb target and appended to
        // the Weibo title.
        String linkUrl = BBCUtil.isEmpty(shareBean.getLinkUrl()) ? "" : shareBean.getLinkUrl();
        UMWeb umWeb = new UMWeb(linkUrl);
        // Without an image URL, the app launcher icon is used as the thumbnail.
        if (BBCUtil.isEmpty(shareBean.getImgUrl())) {
            umWeb.setThumb(new UMImage(context, R.mipmap.ic_launcher));
        } else {
            umWeb.setThumb(new UMImage(context, shareBean.getImgUrl()));
        }
        // 微博把链接拼在标题里
        if (SHARE_MEDIA.SINA == media) {
            umWeb.setTitle(shareBean.getTitle() + linkUrl);
        } else {
            umWeb.setTitle(shareBean.getTitle());
        }
        umWeb.setDescription(shareBean.getDes());
        UMShareUtil.getInstance().umengSharePlatform(context, umWeb, null, media);
    }

    /**
     * Full width and pinned to the bottom make this a bottom sheet. The window attributes are
     * applied after show().
     */
    public void showDialog() {
        if (overdialog != null && !context.isFinishing()) {
            overdialog.show();
            Window dialogWindow = overdialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Only dismisses the sheet. No callback or message is sent.
     */
    public void cancelDialog() {
        if (overdialog != null) {
            overdialog.dismiss();
        }
    }
}
