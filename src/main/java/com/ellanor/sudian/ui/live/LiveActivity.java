/*
 * Binds the shared live-video screen to this app's backend. Each request hook posts to a server
 * path through BBCHttpUtil, stores the parsed reply in the inherited model, then calls notifyView
 * with a tag naming that request so the base screen can redraw. Actions that need an account first
 * check BBCUtil.isLogin and otherwise open LoginActivity with a request code; onActivityResult
 * replays only the bonus and coupon claims. Buying starts in showSkuDialog, which loads the
 * product and opens a dialog that is given the handler, whose message 1 leads to addToCart.
 * Sharing maps a numeric channel to a client-specific share call.
 */
package com.ellanor.sudian.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.service.TimeService;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.dialog.BaseProductDialog;
import com.ellanor.sudian.ui.widget.dialog.ProductDialog;
import com.ellanor.sudian.ui.widget.dialog.ProductMultipeSkuDialog;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.DesUtil;
import com.ellanor.sudian.util.NativeHelper;
import com.ellanor.sudian.util.SDJumpUtil;
import com.ellanor.sudian.util.UMShareUtil;
import com.ellanor.videolab.activity.LiveVideoActivity;
import com.ellanor.videolab.bean.Coupon;
import com.ellanor.videolab.bean.GonggaoBean;
import com.ellanor.videolab.bean.GoodBean;
import com.ellanor.videolab.bean.LiveAnchor;
import com.ellanor.videolab.bean.LiveVideoBean;
import com.ellanor.videolab.bean.LiveVideoModel;
import com.ellanor.videolab.bean.ShareBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the request hooks of LiveVideoActivity; liveId, userId, redPacketsId, couponId,
 * isReconnect, model and needShowWindow used below are inherited from it.
 */
public class LiveActivity extends LiveVideoActivity{
    private Product product;
    /**
     * Mode passed to the product dialogs. It is 0 by default and set to 1 in reqProductInfo when
     * BBCUtil.ifBillVip is true. Nothing here sets it back to 0, so once it is 1 it stays 1 for
     * this activity; getType does its own fresh check instead.
     */
    private int type=0;
    /**
     * Last id handed to showSkuDialog, stored even when login is needed first.
     */
    private String goodsId;
    /**
     * Dialog most recently opened by reqProductInfo. addToCart closes it on success, and it stays
     * null until a product loads.
     */
    private BaseProductDialog productDialog;


    // what == 1: add the chosen sku (obj) with count (arg1) to the cart
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // The cart request runs against the top activity tracked by ActivityUtil, not
            // necessarily this one, so the HTTP call and the version check in addToCart use that
            // context.
            Activity activity = ActivityUtil.getInstance().getLastActivity();
            if (msg.what == 1) {
                // arg1 carries the count and obj must be a GoodSku. Any other what value is
                // ignored, though Runnables posted to this handler still run.
                addToCart(activity,(GoodSku)msg.obj,msg.arg1);
            }
        }
    };

    /**
     * Sends a one-item cart request. Example: a sku with id 88 and shopCount 2 make tradeSkuVO a
     * one-element JSON array holding skuId 88 and num 2, plus withinBuyId when it applies. On
     * success it closes productDialog, asks SDJumpUtil to refresh home data index 3 and shows a
     * toast on this activity. On error it only dismisses the wait dialog; empty and fail do
     * nothing.
     */
    public void addToCart(Activity activity, GoodSku t, int shopCount) {
        Map<String,Object> params=new HashMap<String,Object>();
        Map<String,Object> param=new HashMap<String,Object>();
        param.put("skuId",t.getSkuId());
        param.put("num",(long)shopCount);

        // withinBuyId is sent only when BBCUtil.isBigVer121 holds for the activity and the sku's
        // id is positive; zero or negative ids are left out.
        if(BBCUtil.isBigVer121(activity)){
            if(t.getWithinBuyId()>0){
                param.put("withinBuyId",t.getWithinBuyId());
            }
        }
        List<Map<String, Object>> itemsMap = new ArrayList<>();
        itemsMap.add(param);
        // The field takes the list as a JSON string rather than a nested map, so fastjson
        // serializes the array here before the post.
        params.put("tradeSkuVO",JSON.toJSONString(itemsMap));
        BBCHttpUtil.postHttpContext(activity,"/shop/car/addShopCar",params,String.class,new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                if (productDialog != null) {
                    productDialog.cancelDialog();
                }
                SDJumpUtil.refreshHomeDataIndex(3);
                ToastUtil.show(LiveActivity.this,"加入购物车成功");

            }
            @Override
            public void empty() {
            }
            @Override
            public void error() {
                dissWaitDialog();
            }
            @Override
            public void fail() {
            }
        });

    }
    /**
     * Loads the product by id, then opens the purchase dialog. Nothing is shown when the reply is
     * null, empty or failed; those paths only log, and error also dismisses the wait dialog.
     */
    private void reqProductInfo(String goodsId){
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("goodsId",goodsId);
        BBCHttpUtil.postHttpContext(this,"/goods/queryDetail",params,new TypeToken<Product>(){}.getType(),new LangHttpInterface<Product>() {
            @Override
            public void success(Product data) {
                product=data;
                if (BBCUtil.ifBillVip(LiveActivity.this)) {
                    type = 1;
                }
                if(product!=null) {
                    // A non-empty specification list picks ProductMultipeSkuDialog, with both
                    // trailing flags false; a null or empty list picks ProductDialog. Both receive
                    // the handler and the current type, and are switched to live mode with setLive
                    // before showDialog.
                    if (product.getSpecificationList() != null && product.getSpecificationList().size() > 0) {
                        productDialog = new ProductMultipeSkuDialog(LiveActivity.this, handler, 0, type, product, false, false);
                        productDialog.setLive();
                        productDialog.showDialog();
                    }else{

                        productDialog = new ProductDialog(LiveActivity.this, handler, 0, type, product,false);
                        productDialog.setLive();
                        productDialog.showDialog();
                    }
                }
            }
            @Override
            public void empty() {
                Log.i("sudian","");
            }
            @Override
            public void error() {
                Log.i("sudian","");
                dissWaitDialog();
            }
            @Override
            public void fail() {
                Log.i("sudian","");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 replays a request: 11101 comes from reqGetBonus and 11102 from
        // reqGetCoupon via goLogin. Codes 11100, 11103 and 11104 are not resumed here, so the user
        // repeats those actions by hand.
        if(resultCode==200){
            if(requestCode==11101){
                reqGetBonus();
            }else if(requestCode==11102){
                reqGetCoupon();
            }
        }
    }


    /**
     * Builds a web share from the bean and hands it to UMShareUtil; a null bean shares nothing. An
     * empty link is replaced by the empty string before UMWeb is built, and a missing image falls
     * back to the launcher icon.
     */
    private void share(Activity activity,SHARE_MEDIA mShareMedia, ShareBean bean) {
        if(bean!=null){
            if(BaseLangUtil.isEmpty(bean.getLinkUrl())){
                bean.setLinkUrl("");
            }
            UMWeb umwebcart = new UMWeb(bean.getLinkUrl());
            if (BBCUtil.isEmpty(bean.getImgUrl())) {
                umwebcart.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
            } else {
                umwebcart.setThumb(new UMImage(activity, bean.getImgUrl()));
            }
            // For Weibo, the link is appended directly to the title: title T and link L give title
            // TL. Other channels get the plain title.
            if (SHARE_MEDIA.SINA == mShareMedia) {
                umwebcart.setTitle(bean.getTitle() + bean.getLinkUrl());
            } else {
                umwebcart.setTitle(bean.getTitle());
            }
            umwebcart.setDescription(bean.getDes());
            UMShareUtil.getInstance().umengSharePlatform(activity, umwebcart, null, mShareMedia);

        }
    }

    @Override
    public void showSkuDialog(String goodsId) {
        // goodsId is kept even when not logged in, though onActivityResult does not reopen the
        // dialog for code 11100.
        this.goodsId=goodsId;
        if(BBCUtil.isLogin(LiveActivity.this)){
            reqProductInfo(goodsId);
        }else{
            goLogin(11100);
        }
    }

    @Override
    public void goProductDetial(String goodsId) {
        // The base call runs first, then ProductInfoActivity starts with the id under the
        // "goodsId" extra.
        super.goProductDetial(goodsId);
        Intent intent=new Intent(this, ProductInfoActivity.class);
        intent.putExtra("goodsId",goodsId);
        ActivityUtil.getInstance().start(this,intent);
    }

    @Override
    public void goShare(int shareType, ShareBean bean) {
        // shareType picks the channel: 1 is WeChat (a mini-program card when the bean type is 3),
        // 2 is WeChat Moments, 3 Weibo, 4 QQ, and 5 an image to WeChat. Other values do nothing.
        // Each branch first checks that the target client is installed, and otherwise only shows a
        // toast.
        switch (shareType){
            case 1:
                if (BBCUtil.isWXAppInstalledAndSupported(this)) {
                    if(bean.getType()==3) {
                        // The fully qualified name keeps the app's model ShareBean apart from the
                        // imported videolab ShareBean. Fields are copied one by one, and the image
                        // comes from shareImgUrl rather than imgUrl.
                        com.ellanor.sudian.model.api.ShareBean shareBeanp=new com.ellanor.sudian.model.api.ShareBean();
                        shareBeanp.setMinAppId(bean.getMinAppId());
                        shareBeanp.setMinPath(bean.getMinPath());
                        shareBeanp.setLinkUrl(bean.getLinkUrl());
                        shareBeanp.setTitle(bean.getTitle());
                        shareBeanp.setDes(bean.getDes());
                        shareBeanp.setImgUrl(bean.getShareImgUrl());
                        UMShareUtil.getInstance().umengShareMin(LiveActivity.this,shareBeanp, SHARE_MEDIA.WEIXIN,0);
                    }else{
                        share(this, SHARE_MEDIA.WEIXIN, bean);
                    }
                } else {
                    ToastUtil.show(LiveActivity.this, "未检测到微信客户端，请安装");
                }
                break;
            case 2:
                if (BBCUtil.isWXAppInstalledAndSupported(this)) {
                    share(this, SHARE_MEDIA.WEIXIN_CIRCLE, bean);
                } else {
                    ToastUtil.show(LiveActivity.this, "未检测到微信客户端，请安装");
                }
                break;
            case 3:

                if (UMShareAPI.get(LiveActivity.this).isInstall(LiveActivity.this, SHARE_MEDIA.SINA)) {
                    share(this, SHARE_MEDIA.SINA, bean);
                } else {
                    ToastUtil.show(LiveActivity.this, "未检测到微博客户端，请安装");
                }
                break;
            case 4:
                if (UMShareAPI.get(LiveActivity.this).isInstall(LiveActivity.this, SHARE_MEDIA.QQ)) {
                    share(this, SHARE_MEDIA.QQ, bean);
                } else {
                    ToastUtil.show(LiveActivity.this, "未检测到QQ客户端，请安装");
                }
                break;
            case 5:
                if (BBCUtil.isWXAppInstalledAndSupported(this)) {
                    // shareImgUrl is read here as a local file path and decoded into a bitmap,
                    // which is then shared as an image rather than a link.
                    Bitmap image= BitmapFactory.decodeFile(bean.getShareImgUrl());
                    UMShareUtil.getInstance().umengShareImage(this, SHARE_MEDIA.WEIXIN, image, true);
                } else {
                    ToastUtil.show(LiveActivity.this, "未检测到微信客户端，请安装");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void reqLiveInfo() {
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("id",liveId);
        BBCHttpUtil.postHttpContext(this,"/goods/live/getById",params,new TypeToken<LiveVideoBean>(){}.getType(),new LangHttpInterface<LiveVideoBean>() {

            @Override
            public void success(LiveVideoBean data) {
                model.setLiveVideo(data);
                notifyView("reqLiveInfo");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                dissWaitDialog();
            }

            @Override
            public void fail() {
                dissWaitDialog();
            }
        });
    }

    @Override
    public void reqProductList(final int showType) {
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("liveId",liveId);
        BBCHttpUtil.postHttpContext(this,"/live/goods/findListByLiveId",params,new TypeToken<List<GoodBean>>(){}.getType(),new LangHttpInterface<List<GoodBean>>() {
            @Override
            public void success(List<GoodBean> datas) {
                model.setGoodsList(datas);
                if(showType==1){
                    notifyView("reqProductList");
                }else if(showType==0) {
                    notifyView("reqProductListQp");
                }else{
                    notifyView("reqProductListNone");
                }
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                dissWaitDialog();
            }

            @Override
            public void fail() {
                dissWaitDialog();
            }
        });
    }

    @Override
    public void reqYjList() {
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("liveId",liveId);
        BBCHttpUtil.postHttpContext(this,"/goods/live/announcement/findLiveAnnouncementList",params,new TypeToken<List<GonggaoBean>>(){}.getType(),new LangHttpInterface<List<GonggaoBean>>() {
            @Override
            public void success(List<GonggaoBean> datas) {
                model.setGgList(datas);
                notifyView("reqYjList");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                dissWaitDialog();
            }

            @Override
            public void fail() {
            }
        });
    }

    @Override
    public void reqGetBonus() {
        if(BBCUtil.isLogin(LiveActivity.this)){
            showWaitDialog();
            Map<String,Object> params=new HashMap<String,Object>();
            params.put("liveId",liveId);
            params.put("redPacketsId",redPacketsId);
            BBCHttpUtil.postHttpContext(this,"/goods/live/receiveRedPackets",params,new TypeToken<Coupon>(){}.getType(),new LangHttpInterface<Coupon>() {
                @Override
                public void success(Coupon data) {
                    model.setCoupon(data);
                    notifyView("reqGetBonus");
                }

                @Override
                public void empty() {

                }

                @Override
                public void error() {
                    // The error path is posted through the handler, so dismissing the dialog and
                    // the "reqBonusInfoFail" notify run on the handler's thread, in that order.
                    // Success does not dismiss the wait dialog itself.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dissWaitDialog();
                            notifyView("reqBonusInfoFail");
                        }
                    });
                }

                @Override
                public void fail() {
                    dissWaitDialog();
                }
            });
        }else{
            goLogin(11101);
        }
    }

    @Override
    public void reqGetCoupon() {
        if(BBCUtil.isLogin(LiveActivity.this)){
            showWaitDialog();
            Map<String,Object> params=new HashMap<String,Object>();
            params.put("liveId",liveId);
            params.put("couponId",couponId);
            BBCHttpUtil.postHttpContext(this,"/coupon/addUserLiveCoupon",params,String.class,new LangHttpInterface<String>() {
                @Override
                public void success(String data) {
                    ToastUtil.show(LiveActivity.this,"领取成功");
                    notifyView("reqGetCoupon");
                }

                @Override
                public void empty() {

                }

                @Override
                public void error() {
                    dissWaitDialog();
                }

                @Override
                public void fail() {
                    dissWaitDialog();
                }
            });
        }else{
            goLogin(11102);
        }
    }

    @Override
    public int getType() {
        if(BBCUtil.ifBillVip(LiveActivity.this)){
            return 1;
        }else{
            return 0;
        }
    }

    @Override
    public void reqWatchAnchor() {
        if(BBCUtil.isLogin(LiveActivity.this)){
            showWaitDialog();
            Map<String,Object> params=new HashMap<String,Object>();
            params.put("liveId",liveId);
            params.put("userId",userId);
            BBCHttpUtil.postHttpContext(this,"/goods/live/updateWatchState",params,String.class,new LangHttpInterface<String>() {
                @Override
                public void success(String data) {
                    model.setMessage(data);
                    notifyView("reqWatchAnchor");
                }

                @Override
                public void empty() {

                }

                @Override
                public void error() {
                    dissWaitDialog();
                }

                @Override
                public void fail() {
                    dissWaitDialog();
                }
            });
        }else{
            goLogin(11104);
        }
    }

    @Override
    public void canSendMessage() {
        if(BBCUtil.isLogin(LiveActivity.this)){
            goSendMessage();
        }else{
            goLogin(11103);
        }
    }

    @Override
    public void reqCouponInfo() {
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("liveId",liveId);
        params.put("couponId",couponId);
        params.put("isReconnect",isReconnect);

        BBCHttpUtil.postHttpContext(this,"/goods/live/findLiveCouponList",params,new TypeToken<List<Coupon>>(){}.getType(),new LangHttpInterface<List<Coupon>>() {
            @Override
            public void success(List<Coupon> data) {
                model.setCouponList(data);
                notifyView("reqCouponInfo");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                dissWaitDialog();
            }

            @Override
            public void fail() {
            }
        });
    }

    @Override
    public void reqBonusInfo() {
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("liveId",liveId);
        params.put("isReconnect",isReconnect);

        if(!BaseLangUtil.isEmpty(redPacketsId)) {
            params.put("redPacketsId", redPacketsId);
        }
        BBCHttpUtil.postHttpContext(this,"/goods/live/findLiveRedPacketsList",params,new TypeToken<List<Coupon>>(){}.getType(),new LangHttpInterface<List<Coupon>>() {
            @Override
            public void success(List<Coupon> data) {
                model.setCouponList(data);
                notifyView("reqBonusInfo");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                dissWaitDialog();
            }
            @Override
            public void fail() {
                dissWaitDialog();
            }
        });
    }

    @Override
    public void reqShareInfo() {
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("dataId",liveId);
        // Share details are looked up by the live id with type "25"; the result replaces the
        // model's share bean.
        params.put("type","25");
        BBCHttpUtil.postHttpContext(this,"/core/share/detail",params,new TypeToken<ShareBean>(){}.getType(),new LangHttpInterface<ShareBean>() {
            @Override
            public void success(ShareBean data) {
                model.setShareBean(data);
                notifyView("reqShareInfo");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                dissWaitDialog();
            }

            @Override
            public void fail() {
                dissWaitDialog();
            }
        });
    }

    @Override
    public void reqAnchorInfo() {
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("userId",userId);
        BBCHttpUtil.postHttpContext(this,"/goods/live/queryByUserId",params,new TypeToken<LiveAnchor>(){}.getType(),new LangHttpInterface<LiveAnchor>() {
            @Override
            public void success(LiveAnchor data) {
                model.setLiveAnchor(data);
                notifyView("reqAnchorInfo");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                dissWaitDialog();
            }

            @Override
            public void fail() {
                dissWaitDialog();
            }
        });
    }

    @Override
    public void reqTalkStatus() {
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("liveId",liveId);
        // The reply is parsed as a whole LiveVideoModel, but only its talkStatus is copied into
        // the model.
        BBCHttpUtil.postHttpContext(this,"/goods/live/banned/getTalkStatus",params,LiveVideoModel.class,new LangHttpInterface<LiveVideoModel>() {
            @Override
            public void success(LiveVideoModel data) {
                model.setTalkStatus(data.getTalkStatus());
                notifyView("reqTalkStatus");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                dissWaitDialog();
            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * Clears needShowWindow before leaving for login, then starts LoginActivity for a result with
     * the given code so onActivityResult can match it.
     */
    private void goLogin(int code){
        needShowWindow=false;
        Intent intent=new Intent(this, LoginActivity.class);
        ActivityUtil.getInstance().startResult(this,intent,code);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from startService is swallowed, so a failure to start TimeService does not
        // stop onResume or the time sync after it.
        try {
            startService(new Intent(this, TimeService.class));
        }catch (Exception e){
        }
        syncTime();
    }
    public void syncTime(){
        // Posts with no parameters and ignores every outcome, including the success body; it runs
        // again on each resume.
        BBCHttpUtil.postHttpContext(this,"/goods/live/correctionTime",null,String.class,new LangHttpInterface<String>() {

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void success(String data) {

            }
        });
    }

    // key is the native DES key followed by the given suffix
    @Override
    public String getDesStr(String desStr,String liveId) throws Exception {
        // The concatenated string is used as the DES key, so the same desStr is decrypted with a
        // different key for each liveId; any exception from DesUtil passes to the caller as
        // declared.
        return DesUtil.decrypt(desStr, NativeHelper.getDesKey()+liveId);
    }
}
