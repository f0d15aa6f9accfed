/*
 * Exposes native Android features to Weex pages. Each @JSMethod reads the maps or lists a page
 * passes and hands the work to app utilities, the share and payment SDKs, or broadcasts. Methods
 * marked uiThread = true run on the main thread, and the others can return values to the script
 * synchronously. The static localMap lets pages save a shared map and read it back across
 * instances. Payment and photo selection send their results back as broadcasts rather than return
 * values, so a receiver registered elsewhere must listen for them.
 */
package com.ellanor.sudian.weexutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.http.Des3;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.VersionUtil;
import com.example.test.langpush.util.SystemUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.PayOrder;
import com.ellanor.sudian.model.local.PayResult;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.web.WeexWebActivity;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.JsonParseUtil;
import com.ellanor.sudian.util.NativeHelper;
import com.ellanor.sudian.util.SDJumpUtil;
import com.ellanor.sudian.util.UMShareUtil;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.common.WXModule;

/**
 * weex调用的方法集合
 */

public class SDModule extends WXModule{

    public SDModule() {}
    /**
     * 共享数据，多页面公用，重要信息不要放这里
     */
    public static Map<String, Object> localMap = new HashMap<>();

    @JSMethod(uiThread = true)
    public void printLog(String log) {
        // Shows the text as a toast rather than writing it to logcat.
        ToastUtil.show(mWXSDKInstance.getContext(),log);
    }

    /**
     * Collects in one map the state a page needs: login flag, decoded cookie, stored identity,
     * device and app versions, and the API base URL.
     */
    @JSMethod(uiThread = false)
    public Map<String, Object> getUser() {
        Map<String, Object> param = new HashMap<String, Object>();
        String cookie = SuDianApp.getInstance().getSpUtil().getString(mWXSDKInstance.getContext(), "Cookie");
        // An empty stored cookie becomes "", so the map never carries null under the cookie key.
        if(BBCUtil.isEmpty(cookie)){
            cookie = "";
        }else{
            try {
                // If decoding throws, the stack trace is printed and the still-encoded value read
                // from preferences is returned as it is.
                cookie = Des3.decode(cookie);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sent as 1 or 0 rather than a boolean; the package name is fixed here, not taken from the
        // page.
        if(SuDianApp.getInstance().checkApkExist("com.ellanor.sdplay")){
            param.put("isInstallSD", 1);
        }else{
            param.put("isInstallSD", 0);
        }
        param.put("cookie", cookie);
        param.put("isLogin", BBCUtil.isLogin(mWXSDKInstance.getContext()));
        int identity = SuDianApp.getInstance().getSpUtil().getInt(mWXSDKInstance.getContext(), "ifBillVip");
        param.put("identity", identity);
        param.put("andSysVer", SystemUtil.getSystemVersion());
        param.put("mobileModel", SystemUtil.getSystemModel());
        param.put("andAppVer",  VersionUtil.getVersionCode(mWXSDKInstance.getContext()));
        // The trailing slash is added so pages can append a relative path without their own
        // separator.
        param.put("apiUrl",  Constants.BASTHOST+"/");
        param.put("imei", SuDianApp.getInstance().getIMEI());
        return param;
    }

    @JSMethod(uiThread = false)
    public Map<String, Object> checkPreMap() {
        Context mContext = mWXSDKInstance.getContext();
        Map<String, Object> param = new HashMap<String, Object>();
        PackageManager pm = mContext.getPackageManager();
        // checkPermission only reports the current grant state for this package; it never prompts
        // the user.
        boolean writePermmit = (pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED);
        param.put("canSaveFile", writePermmit);
        return param;
    }

    /**
     * Folds the page's fields into query parameters on one URL and passes it to
     * SDJumpUtil.goWhere, which picks the destination.
     */
    @JSMethod(uiThread = true)
    public void goNative(Map<String, Object> fromH5) {
        try {
            Context mContext = mWXSDKInstance.getContext();
            // gotype is cast to Integer and unboxed. A missing or non-integer value throws, the
            // catch below logs it, and no navigation happens.
            int gotype = (Integer) fromH5.get("gotype");
            Object id = fromH5.get("id");
            String title = (String) fromH5.get("title");
            String url = (String) fromH5.get("url");
            String tel = (String) fromH5.get("tel");
            Object watchUserId = fromH5.get("watchUserId");
            Object videoId = fromH5.get("videoId");
            Object fpostion = fromH5.get("fpostion");
            // Gives the query string a base. For example, gotype 5 and id 12 with no url give
            // app?gotype=5&id=12.
            if (BBCUtil.isEmpty(url) ) {
                url = "app";
            }
            // gotype is always the first parameter, which is why every later one can start with
            // "&".
            if (!url.contains("?")) {
                url +="?gotype="+gotype;
            }else{
                url +="&gotype="+gotype;
            }
            if(!BBCUtil.isEmpty(tel)){
                url +="&tel="+tel;
            }
            if (id != null) {
                url +="&id="+id;
            }
            if(!BBCUtil.isEmpty(title)){
                url +="&title="+title;
            }
            if(watchUserId != null){
                url +="&watchUserId="+watchUserId;
            }
            if(videoId != null){
                url +="&videoId="+videoId;
            }
            if (fpostion != null) {
                url +="&fpostion="+fpostion;
            }
            // The instance context must be an Activity; a failed cast is caught and logged like
            // the other errors.
            SDJumpUtil.goWhere((Activity) mContext, url);
        }catch (Exception e){
            LogUtil.e("0.0",e.toString());
        }

    }

    /**
     * These keys differ from the other share methods: the text comes from dec and the link from
     * shareLink. imageList is cast to a list of strings without a check.
     */
    @JSMethod(uiThread = true)
    public void goShare9Img(Map<String, Object> param) {
        Context mContext = mWXSDKInstance.getContext();
        String title = (String) param.get("dec");
        String weixinLink = (String) param.get("shareLink");
        List<String> imgList = (List<String>) param.get("imageList");
        UMShareUtil.getInstance().shareWXMultipartImage(mContext, title, weixinLink, imgList);
    }

    @JSMethod(uiThread = true)
    public void save9Img(List<String> imgList) {
        Context mContext = mWXSDKInstance.getContext();
        BBCUtil.save9Img(mContext,imgList);
    }

    @JSMethod(uiThread = true)
    public void share9Img(List<String> imgList) {
        Context mContext = mWXSDKInstance.getContext();
        // Unlike goShare9Img, this sends only the image list, with no text or link, and needs an
        // Activity context.
        UMShareUtil.getInstance().shareWeChatByImgList((Activity) mContext,imgList);
    }
    @JSMethod(uiThread = true)
    public void saveVideo(String vediUrl) {
        Context mContext = mWXSDKInstance.getContext();
        BBCUtil.saveVideo(mContext,vediUrl);
    }

    /**
     * Delegates to commonShare, then resets the UMShareUtil share parameters to empty strings, as
     * both dialog methods also do.
     */
    @JSMethod(uiThread = true)
    public void goShare(Map<String, Object> fromH5) {
        Context mContext = mWXSDKInstance.getContext();
        commonShare(mContext,fromH5);
        UMShareUtil.setShareParams("","");
    }

    @JSMethod(uiThread = true)
    public void goShareDialog(Map<String, Object> fromH5) {
        Context mContext = mWXSDKInstance.getContext();
        ShareBean mShareBean = new ShareBean();
        String title = (String) fromH5.get("title");
        String imgUrl = (String) fromH5.get("imgUrl");
        String  linkUrl= (String) fromH5.get("linkUrl");
        String des = (String) fromH5.get("des");

        mShareBean.setTitle(title);
        mShareBean.setDes(des);
        mShareBean.setImgUrl(imgUrl);
        mShareBean.setLinkUrl(linkUrl);
        // The dialog is created here and no reference to it is kept, so this method neither shows
        // nor dismisses it itself.
        new CommonShareDialog((Activity) mContext, mShareBean);
        UMShareUtil.setShareParams("","");
    }
    @JSMethod(uiThread = true)
    public void goShareProDialog(Map<String, Object> fromH5) {
        Context mContext = mWXSDKInstance.getContext();
        ShareBean mShareBean = new ShareBean();
        String title = (String) fromH5.get("title");
        String imgUrl = (String) fromH5.get("imgUrl");
        String  linkUrl= (String) fromH5.get("linkUrl");
        String shareImgUrl = (String) fromH5.get("shareImgUrl");
        String des = (String) fromH5.get("des");
        // The cast unboxes isGift, so a missing key throws NullPointerException, and nothing in
        // this method catches it.
        int isGift = (int) fromH5.get("isGift");
        String profit = (String) fromH5.get("profit");
        boolean isGifts = false;
        // Only the exact value 1 counts as a gift; 0, 2 or any other number leaves isGifts false.
        if(isGift == 1){
            isGifts = true;
        }
        mShareBean.setTitle(title);
        mShareBean.setDes(des);
        mShareBean.setImgUrl(imgUrl);
        mShareBean.setLinkUrl(linkUrl);
        mShareBean.setShareImgUrl(shareImgUrl);
        // A present profit is parsed, for example "12.5" becomes 12.5, and the profit-taking
        // constructor is used. A non-numeric string throws NumberFormatException.
        if(!BBCUtil.isEmpty(profit)){
            new CommonShareDialog((Activity) mContext, mShareBean,Double.parseDouble(profit),isGifts);
        }else{
            new CommonShareDialog((Activity) mContext, mShareBean,isGifts);
        }
        UMShareUtil.setShareParams("","");
    }
    @JSMethod(uiThread = false)
    public void saveMap(Map<String, Object> map) {
        // Replaces the shared map rather than merging, so keys saved by earlier calls are dropped.
        localMap = map;
    }

    @JSMethod(uiThread = true)
    public void openWX() {
        Context mContext = mWXSDKInstance.getContext();
        BBCUtil.openWX(mContext);
    }

    @JSMethod(uiThread = true)
    public void loginFail() {
        try {
            Context mContext = mWXSDKInstance.getContext();
            // The shared map is emptied before stored data is cleared and LoginActivity is opened
            // with goHome "1". Any exception in these steps is swallowed without logging.
            localMap = new HashMap<>();
            BBCUtil.clearData(mContext);
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("goHome", "1");
            ActivityUtil.getInstance().start((Activity) mContext, intent);
        }catch (Exception e){

        }
    }
    @JSMethod(uiThread = false)
    public void loadUrl(String mUrl) {
        if (BBCUtil.isEmpty(mUrl)) {
            // An empty URL falls back to WEEX_HOST, so a WeexWebActivity always opens with some
            // url extra.
            mUrl = Constants.WEEX_HOST;
        }
        Context mContext = mWXSDKInstance.getContext();
        Intent intent = new Intent((Activity) mContext, WeexWebActivity.class);
        intent.putExtra("url", mUrl);
        ActivityUtil.getInstance().start((Activity) mContext, intent);
    }

    @JSMethod(uiThread = false)
    public void openApp(String packageName) {
        Context mContext = mWXSDKInstance.getContext();
        BBCUtil.openApp(mContext, packageName);
    }

    @JSMethod(uiThread = false)
    public void downApp(String url) {
        Context mContext = mWXSDKInstance.getContext();
        // The Activity is wrapped in a WeakReference, so the download helper does not hold a
        // strong reference to it.
        BBCUtil.downApk(new WeakReference<Activity>((Activity) mContext), url);
    }

    @JSMethod(uiThread = false)
    public int getUnReadMsg() {
        LogUtil.e("0.0","未读客服读取");
        Context mContext = mWXSDKInstance.getContext();
        // Returns 0 when logged out without querying Unicorn. When logged in, the count is read
        // once for the log and again for the return value.
        if(BBCUtil.isLogin(mContext)){
            LogUtil.e("0.0","未读客服消息数量："+Unicorn.getUnreadCount());
            return Unicorn.getUnreadCount();
        }else{
            return 0;
        }
    }
    @JSMethod(uiThread = false)
    public Map<String, Object> readMap() {
        return localMap;
    }


    @JSMethod(uiThread = true)
    public void showPicDialog() {
        // Same as showPicDialog2(0), which means no cropping.
        showPicDialog2(0);
    }

    //needCrop:1需要剪切，0：不需要剪切
    @JSMethod(uiThread = true)
    public void showPicDialog2(int needCrop) {
        Intent intent = new Intent("WEEX_SELECT_PHOTO_SUDIAN");
        intent.putExtra("needCrop",needCrop);
        // Sent as a system-wide broadcast through the context, unlike shortVideoUpdate and
        // zgAddCartRefersh, which use LocalBroadcastManager. A receiver must register the matching
        // way to get it.
        mWXSDKInstance.getContext().sendBroadcast(intent);
    }

    @JSMethod(uiThread = false)
    public void openMapApp(Map<String, Object> param) {
        // addr, lon and lat must arrive as strings, so a number from the page fails the cast. addr
        // is checked first, and only then the coordinates.
        String addr = (String) param.get("addr");
        String lon = (String) param.get("lon");
        String lat = (String) param.get("lat");
        Context mContext = mWXSDKInstance.getContext();
        if(!BBCUtil.isEmpty(addr)){
            if(!BBCUtil.isEmpty(lon) && !BBCUtil.isEmpty(lat)){
                BBCUtil.openMapApp((Activity) mContext,addr,lon,lat);
            }else{
                ToastUtil.show(mContext,"导航经纬度不能为空");
            }
        }else{
            ToastUtil.show(mContext,"导航地址不能为空");
        }
    }
    @JSMethod(uiThread = false)
    public void goBack() {
        // Closes whichever activity ActivityUtil tracks as topmost.
        ActivityUtil.getInstance().exitTopActivity();
    }

    @JSMethod(uiThread = true)
    public void openImgPreview(int fpostion ,List<String> imgList) {
        Context mContext = mWXSDKInstance.getContext();
        BBCUtil.openImgPreview(mContext,fpostion,imgList,false);
    }
    @JSMethod(uiThread = true)
    public void shortVideoUpdate(Map<String, Object> param) {
        // userId goes through toString, so a number or a string both work. isWatch must be a
        // boolean, and a missing key throws.
        String fansId = param.get("userId").toString();
        boolean watchStatus = (boolean) param.get("isWatch");
        Intent intent = new Intent("WEEX_SHORT_VIDEO_GUANZHU");
        intent.putExtra("userId",fansId);
        intent.putExtra("isWatch",watchStatus);
        Context mContext = mWXSDKInstance.getContext();
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
    @JSMethod(uiThread = false)
    public void postException(String msg ,String apiErrorMessage) {
        // Reports the page's error with the fixed type "weex" through the shared static reporter.
        postExcForOther(msg, apiErrorMessage, "weex");
    }

    @JSMethod(uiThread = true)
    public void copyToClipboard(String msg) {
        Context mContext = mWXSDKInstance.getContext();
        BBCUtil.copy(msg, mContext);
    }
    @JSMethod(uiThread = true)
    public void zgAddCartRefersh(boolean needRefersh ) {
        Intent intent = new Intent("ZG_CART_REFERSH");
        // Sent with LocalBroadcastManager, so only receivers registered with it in this process
        // get it.
        intent.putExtra("needRefersh",needRefersh);
        Context mContext = mWXSDKInstance.getContext();
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @JSMethod(uiThread = true)
    public void cartDialog(boolean isOpen) {
        // Unlike the cart refresh, this goes out as a system-wide broadcast, and the flag is
        // stored under the extra name needShow.
        Intent intent = new Intent("ZG_CART_DIALOG");
        intent.putExtra("needShow",isOpen);
        mWXSDKInstance.getContext().sendBroadcast(intent);
    }

    /**
     * payType 4 starts Alipay and 8 starts WeChat Pay; any other value does nothing. Every
     * exception, including a parse failure of payStr, is swallowed.
     */
    @JSMethod(uiThread = true)
    public void weexPay(int payType ,String payStr) {
        try{
            Context mContext = mWXSDKInstance.getContext();
            //支付宝支付
            if(payType ==4){
                ToastUtil.show(mContext,"支付宝正在启动中，请稍候...");
                // PayTask.pay blocks until Alipay returns, so the work runs on the
                // ExecutorServiceUtil pool and reports back through a broadcast.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask((Activity) mContext);
                        // 调用支付接口，获取支付结果
                        String result = alipay.pay(payStr, true);
                        PayResult payResult = new PayResult(result);
                        String resultStatus = payResult.getResultStatus();
                        // Maps the status to a page result: "9000" gives code 0 with an empty
                        // message. "8000" gives code 1 with the pending text, and any other status
                        // gives code 1 with the failure text. Both non-success cases then append
                        // the raw status.
                        int fcode = 0;
                        String extraMsg = "";
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            fcode = 0;
                        } else {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            fcode = 1;
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                            if (TextUtils.equals(resultStatus, "8000")) {
                                extraMsg = "支付结果确认中";
                            } else {
                                // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                                extraMsg = "付款失败，请重新支付。";
                            }
                            extraMsg += "     支付宝返回的resultStatus:" + resultStatus;
                        }
                        // Sent system-wide from the executor thread, with code and extraMsg as
                        // extras.
                        Intent intent = new Intent("WEEX_PAY_RESULT");
                        intent.putExtra("code",  fcode);
                        intent.putExtra("extraMsg",  extraMsg);
                        mWXSDKInstance.getContext().sendBroadcast(intent);
                    }
                };

                // 必须异步调用
                ExecutorServiceUtil.getInstence().execute(payRunnable);
            }else if(payType ==8){//微信支付
                if(BBCUtil.isWXAppInstalledAndSupported(mContext)){
                    ToastUtil.show(mContext,"微信支付启动中，请稍候...");
                    // payStr is parsed as JSON into a PayOrder, and each of its fields is copied
                    // into the WeChat PayReq.
                    final PayOrder resp = JsonParseUtil.getPayOrder(payStr);
                    PayReq payReq = new PayReq();
                    payReq.appId               = resp.getAppid(); //微信开放平台审核通过的应用APPID
                    payReq.partnerId           = resp.getPartnerid();  // 微信支付分配的商户号
                    payReq.prepayId            = resp.getPrepay_id();  // 微信返回的支付交易会话ID
                    payReq.nonceStr            = resp.getNonce_str();
                    payReq.timeStamp           = resp.getTimestamp();
                    payReq.packageValue        = resp.getPackageDto();
                    payReq.sign                = resp.getSign();
                    payReq.extData=            "isWeexPay"; // 支付渠道可能需要的个性化参数/自定义字符串参数
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext,  NativeHelper.getWXAPPID());
                    // The app id is registered before sendReq, as the WeChat SDK requires. This
                    // method returns before any payment result exists.
                    msgApi.registerApp(NativeHelper.getWXAPPID());
                    msgApi.sendReq(payReq);
                }else{
                    ToastUtil.show(mContext,"未检测到微信客户端，请安装");
                }
            }
        }catch (Exception e){

        }

    }


    @JSMethod(uiThread = false)
    public int getKeyBordHeight() {
        LogUtil.d("0.0", "weex获取键盘高度："+keyBordHeight+"px");
        // Only reads the static field; it stays 0 unless other code assigns this public field.
        return keyBordHeight;
    }
    public static int keyBordHeight = 0;


    @JSMethod(uiThread = true)
    public void openWxMin(String userName ,String miniPath) {
        Context mContext = mWXSDKInstance.getContext();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = miniPath;
        req.miniprogramType = Constants.MiniprogramType;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext,NativeHelper.getWXAPPID());
        api.registerApp(NativeHelper.getWXAPPID());
        api.sendReq(req);
    }


    /**
     * 上报异常
     */
    public static void postExcForOther(String msg,String apiErrorMessage,String exceptionType) {
        String mErrorMessage = "未知异常";
        if(!BBCUtil.isEmpty(msg)){
            mErrorMessage = msg;
        }
        CrashLog.postExcForOther(new Exception(mErrorMessage),apiErrorMessage,exceptionType);
    }



    /**
     * sharetype picks the platform and type picks the form: 1 a web link, 2 an image, 3 a mini
     * program, and 3 only under sharetype 1. An unknown combination does nothing. Both ints are
     * unboxed, so a missing key throws.
     */
    public static void commonShare(Context mContext, Map<String, Object> fromH5) {
        int sharetype = (int) fromH5.get("sharetype");
        int type = (int) fromH5.get("type");
        String linkUrl = (String) fromH5.get("linkUrl");
        String title = (String) fromH5.get("title");
        String imgUrl = (String) fromH5.get("imgUrl");
        String des = (String) fromH5.get("des");
        String minPath = (String) fromH5.get("minPath");
        String minAppId = (String) fromH5.get("minAppId");
        ShareBean mShareBean = new ShareBean();
        mShareBean.setLinkUrl(linkUrl);
        mShareBean.setTitle(title);
        mShareBean.setImgUrl(imgUrl);
        mShareBean.setDes(des);
        mShareBean.setType(type);
        mShareBean.setMinPath(minPath);
        mShareBean.setMinAppId(minAppId);
        switch (sharetype) {
            case 1://微信
                if(BBCUtil.isWXAppInstalledAndSupported(mContext)){
                    if(type == 3){//小程序分享
                        // The mini-program share uses the last activity ActivityUtil tracks, not
                        // the context passed in.
                        Context mLastContext = ActivityUtil.getInstance().getLastActivity();
                        UMShareUtil.getInstance().umengShareMin((Activity) mLastContext, mShareBean, SHARE_MEDIA.WEIXIN, 0);
                    }else if(type == 1){
                        share(mContext,mShareBean,SHARE_MEDIA.WEIXIN);
                    }else if(type == 2){
                        shareImg(mContext,imgUrl,SHARE_MEDIA.WEIXIN);
                    }
                }else{
                    ToastUtil.show(mContext,"未检测到微信客户端，请安装");
                }
                break;
            case 2://朋友圈
                if(BBCUtil.isWXAppInstalledAndSupported(mContext)){
                    if(type == 1){
                        share(mContext,mShareBean,SHARE_MEDIA.WEIXIN_CIRCLE);
                    }else if(type == 2){
                        shareImg(mContext,imgUrl,SHARE_MEDIA.WEIXIN_CIRCLE);
                    }

                }else{
                    ToastUtil.show(mContext,"未检测到微信客户端，请安装");
                }
                break;
            case 3://qq好友
                UMShareAPI mUmenshareAPI = UMShareAPI.get(mContext);
                boolean isInstallQQ =  mUmenshareAPI.isInstall((Activity) mContext, SHARE_MEDIA.QQ);
                if(isInstallQQ){
                    if(type == 1){
                        share(mContext,mShareBean,SHARE_MEDIA.QQ);
                    }else if(type == 2){
                        shareImg(mContext,imgUrl,SHARE_MEDIA.QQ);
                    }

                }else{
                    ToastUtil.show(mContext,"未检测到QQ客户端，请安装");
                }
                break;
            case 4://qq空间
                UMShareAPI mQQZoneShareAPI = UMShareAPI.get(mContext);
                // Qzone availability is judged by whether QQ is installed, since this check asks
                // for SHARE_MEDIA.QQ.
                boolean isInstallQBOSS =  mQQZoneShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.QQ);
                if(isInstallQBOSS){
                    if(type == 1){
                        share(mContext,mShareBean,SHARE_MEDIA.QZONE);
                    }else if(type == 2){
                        shareImg(mContext,imgUrl,SHARE_MEDIA.QZONE);
                    }
                }else{
                    ToastUtil.show(mContext,"未检测到QQ客户端，请安装");
                }
                break;
            case 5://微博
                UMShareAPI mWbShareAPI = UMShareAPI.get(mContext);
                boolean isInstallWb =  mWbShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.SINA);
                if(isInstallWb){
                    if(type == 1){
                        share(mContext,mShareBean,SHARE_MEDIA.SINA);
                    }else if(type == 2){
                        shareImg(mContext,imgUrl,SHARE_MEDIA.SINA);
                    }
                }else{
                    ToastUtil.show(mContext,"未检测到微博客户端，请安装");
                }
                break;
            default:
                break;
        }
    }

    public static void shareImg(final Context mContext, String imgUrl,final SHARE_MEDIA mShereType) {
        // With no image URL the user gets a toast and nothing loads.
        if(BBCUtil.isEmpty(imgUrl)){
            ToastUtil.show(mContext,"无法获取分享图片");
            return;
        }
        try{
            // Glide loads the bitmap asynchronously, and the share starts only in onResourceReady.
            // No failure callback is overridden, so a failed load shares nothing. The catch covers
            // only errors raised while starting the load.
            Glide.with(mContext).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    UMShareUtil.getInstance().umengShareImage((Activity) mContext, mShereType,resource,false);
                }
            });
        }catch (Exception e){
            LogUtil.e("0.0",e.getMessage());
        }
    }
    public static void share(Context mContext, ShareBean mShereBean,SHARE_MEDIA mShereType) {
        // A null bean is ignored silently.
        if (mShereBean != null) {
            if(BBCUtil.isEmpty(mShereBean.getLinkUrl())){
                // An empty link becomes "", so UMWeb always gets a non-null string.
                mShereBean.setLinkUrl("");
            }
            UMWeb web = new UMWeb(mShereBean.getLinkUrl());
            if(BBCUtil.isEmpty(mShereBean.getImgUrl())){
                // With no image URL, the launcher icon is used as the thumbnail.
                web.setThumb(new UMImage(mContext, R.mipmap.ic_launcher));
            }else{
                web.setThumb(new UMImage(mContext, mShereBean.getImgUrl()));
            }
            if(SHARE_MEDIA.SINA == mShereType){
                // Weibo gets the link appended to the title, so title A and link B give AB. The
                // other platforms get the title alone.
                web.setTitle(mShereBean.getTitle()+mShereBean.getLinkUrl());
            }else{
                web.setTitle(mShereBean.getTitle());
            }
            web.setDescription(mShereBean.getDes());
            UMShareUtil.getInstance().umengSharePlatform((Activity) mContext, web, null, mShereType);
        }
    }
}
