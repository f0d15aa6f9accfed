/*
 * Hosts a Weex page whose bundle URL comes from the launching intent, and passes native events
 * into that page. initView creates the WXSDK wrapper and the keyboard listener. initData
 * normalises the URL, starts an asynchronous render and registers the broadcast receivers; the
 * render callbacks then attach the Weex view to cl_weex and close the wait dialog. Presenter
 * results arrive through update and go either to the page as global events or to the ZgBottom cart
 * bar. A picked address or account, a hard refresh, or a truncated-bundle exception each discards
 * the WXSDK instance and renders the same url again. The static SDModule.localMap and
 * SDModule.keyBordHeight are state shared with the Weex module.
 */
package com.ellanor.sudian.ui.web;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PhotoUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StorageUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.api.ShortVideo;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.widget.SelectPicPopupWindowNew;
import com.ellanor.sudian.ui.widget.zg.ZgBottom;
import com.ellanor.sudian.ui.widget.zg.ZgCallback;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.KeyBordStateUtil;
import com.ellanor.sudian.util.ParamToJsonUtil;
import com.ellanor.sudian.weexutil.SDModule;
import com.ellanor.sudian.weexutil.WXSDK;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;

/**
 * Every WXSDK created in this class registers this activity as its render listener, so the
 * IWXRenderListener callbacks always refer to the current instance.
 */
public class WeexWebActivity extends BaseLangActivity<MinePresenter> implements IWXRenderListener {

    @BindView(R.id.cl_weex)
    ConstraintLayout cl_weex;
    @BindView(R.id.ll_zg_bottom)
    ZgBottom llZgBottom;//添加商品的底部部分
    /**
     * Set once in initData and reused by refreshNet and onActivityResult, so every re-render loads
     * the same page.
     */
    private String url = "";
    private KeyBordStateUtil keyBordStateUtil;
    private SelectPicPopupWindowNew menuWindow;
    /**
     * Replaced by a new instance on each re-render, after the old view has been removed from
     * cl_weex.
     */
    private WXSDK mWXSDKInstance;
    /**
     * A retry is allowed only while this is 0, and nothing resets it. A truncated bundle is
     * therefore reloaded automatically at most once for the life of this activity.
     */
    private int reTimeCount;
    /**
     * Request codes matched in onActivityResult: address pick, account pick and cart refresh.
     */
    public static final int REQ_SELECTADDR = 100;
    public static final int REQ_SELECTAUTH = 101;
    public static final int REQ_REFRESH_ZGCART_INFO = 1021;
    /**
     * Static and public, and read in onResume, where it is sent to the page as shortVideoInfo.
     * Inside this class the field name hides the ShortVideo type.
     */
    public static ShortVideo ShortVideo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_weex_web;
    }

    @Override
    public void initView() {
        setStatusBar(1, R.color.colorWhite);
        initLoading();
        // The wait dialog stays up until a render, refresh or exception callback closes it 500 ms
        // later.
        showWaitDialog();
        // initData renders through mWXSDKInstance without a null check, so it depends on this
        // assignment.
        mWXSDKInstance = new WXSDK(this);
        mWXSDKInstance.registerRenderListener(this);
        //监听键盘弹出隐藏
        keyBordStateUtil = new KeyBordStateUtil(this);
        // While the listener is attached, SDModule.keyBordHeight holds the current keyboard
        // height.
        keyBordStateUtil.addOnKeyBordStateListener(mOnKeyBordStateListener);
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(WeexWebActivity.this, MineModel.class);
    }

    @Override
    public void initData() {
        //接收外链
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, url is null here, and the isEmpty checks below decide what
            // happens next.
            url = intent.getStringExtra("url");
        }

        //去除多余的主机名
        if (!BBCUtil.isEmpty(url)&&url.contains("?")){
            // An empty prefix means the url starts with '?', so only a query was passed. It is
            // then appended to WEEX_HOST; for example "?a=1" becomes WEEX_HOST + "?a=1". If
            // WEEX_HOST already holds a '?', every '?' in url becomes '&' first, so the result
            // keeps a single '?'.
            String substring = url.substring(0, url.indexOf("?"));
            if (BBCUtil.isEmpty(substring)){
                //解决base_url中带了？的特殊情况
                if (Constants.WEEX_HOST.contains("?")){
                   if ( url.startsWith("?")){
                       url = url.replace("?","&");
                   }
                }
                url = Constants.WEEX_HOST + url;
            }
        }

        // With no usable url, the host root page is rendered.
        if (BBCUtil.isEmpty(url)) {
            url = Constants.WEEX_HOST;
        }
        // onViewCreated receives the resulting view, and the outcome arrives through the listener
        // methods.
        mWXSDKInstance.renderByUrl("sudian", url, null, null, WXRenderStrategy.APPEND_ASYNC);

        //注册图片选择通知信息
        registerReceiver(receiver, new IntentFilter("WEEX_SELECT_PHOTO_SUDIAN"));
        //支付结果
        registerReceiver(payResultReceiver, new IntentFilter("WEEX_PAY_RESULT"));
        //加载购物车
        registerReceiver(cartDialogReceiver, new IntentFilter("ZG_CART_DIALOG"));
        //刷新购物车内容
        LocalBroadcastManager.getInstance(this).registerReceiver(zgCartRefersh, new IntentFilter("ZG_CART_REFERSH"));
    }

    /**
     * The observed model passes a string tag naming the finished request, and each branch reads
     * that request's result from the model. uploadImage answers the page through the upImgBack
     * event; the cart tags drive llZgBottom.
     */
    @Override
    public void update(Observable o, Object arg) {
        if ("uploadImage".equals(arg)) {
            Map<String, Object> map = new HashMap<>();
            map.put("imgUrl", ((MinePresenter) presenter).model.getUpImgUrl());
            mWXSDKInstance.fireGlobalEventCallback("upImgBack", map);
        } else if ("reqZgCartList".equals(arg)) {//购物车列表
            // A null list closes the cart dialog instead of showing it empty.
            if (((MinePresenter) presenter).model.getZgCarList() != null) {
                llZgBottom.setZgCartList(((MinePresenter) presenter).model.getZgCarList());
                llZgBottom.showDialog();
            } else {
                llZgBottom.dismissDialog();
            }
        } else if ("reqZgCartInfo".equals(arg)) {//购物车信息
            // Shows the cart bar and gives cl_weex a 50dp bottom margin so the bar does not
            // overlap the page. The cast requires cl_weex's parent to be a RelativeLayout.
            // cartDialogReceiver sets the margin back to 0.
            llZgBottom.initData(zgCallback, ((MinePresenter) presenter).model.getZgCartInfo());
            llZgBottom.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cl_weex.getLayoutParams();
            //设置view的布局，宽高之类
            lp.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.design_50dp));

        } else if ("addZgCart".equals(arg)) {    //添加到购物车成功，刷新购物车数据
            // Only the summary is requested again; its result returns here as reqZgCartInfo.
            presenter.reqZgCartInfo();

        } else if ("clearZgInvlidCartList".equals(arg)
                || "clearZgCartList".equals(arg)) { //清空购物车
            // Clearing invalid items and clearing the whole cart end in the same refresh.
            clearZgCart();
        }
    }


    /**
     * Tells the page through cartClear that the cart is empty, then reloads both the cart summary
     * and the cart list from the presenter.
     */
    private void clearZgCart() {
        //刷新商品数量
        mWXSDKInstance.fireGlobalEventCallback("cartClear", null);
        //刷新购物车
        presenter.reqZgCartInfo();
        presenter.reqZgCartList();
    }


    @Override
    public void onViewCreated(WXSDKInstance wxsdkInstance, View view) {
        LogUtil.d("0.0", "onViewCreated");
        //显示内容
        cl_weex.addView(view );
    }

    @Override
    public void onRenderSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {
        LogUtil.d("0.0", "onRenderSuccess");
        // Posting on cl_weex runs the dismissal on the UI thread after a 500 ms pause.
        cl_weex.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWaitDialog();
            }
        }, 500);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance wxsdkInstance, int i, int i1) {
        LogUtil.d("0.0", "onRefreshSuccess");
        // A refresh closes the dialog the same way a first render does.
        cl_weex.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWaitDialog();
            }
        }, 500);
    }

    /**
     * Every render error is logged, together with the stored weex_version preference, to the crash
     * log with the url. Only messages containing "Unexpected EOF" or "Unexpected end" trigger one
     * hard reload.
     */
    @Override
    public void onException(WXSDKInstance wxsdkInstance, String errCode, String msg) {
        cl_weex.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissWaitDialog();
            }
        }, 500);
        LogUtil.d("0.0", "onException:" + errCode + "," + msg);
        SuDianApp.getInstance().getSpUtil();
        String weexVersionText = "weex版本号：" + PreferencesUtil.getInt(this, "weex_version");
        //记录weex加载过程中的各类异常信息
        Exception exception = new Exception(weexVersionText + "," + errCode + "," + msg);
        CrashLog.postBuglyException(false, exception, "weex加载失败:" + url);

        //Unexpected EOF,Unexpected end,
        if ((!BBCUtil.isEmpty(msg) && (msg.contains("Unexpected EOF") || msg.contains("Unexpected end")))
                && reTimeCount == 0) {
            // The counter is raised before refreshNet, so if the reload fails the same way, this
            // branch is skipped.
            reTimeCount++;
            BBCUtil.clearSysCache();
            refreshNet();
            LogUtil.d("0.0", "onException:" + errCode + ",weex重新加载在线链接：" + url);
            SuDianApp.getInstance().getSpUtil();
            String weexVersionText2 = "weex版本号：" + PreferencesUtil.getInt(this, "weex_version");
            //记录weex加载过程中的各类异常信息
            Exception exception2 = new Exception(weexVersionText2 + "," + errCode + ",weex重新加载在线链接" + url);
            CrashLog.postBuglyException(false, exception2, "weex加载失败:" + url);
        }
    }

    @Override
    protected void onResume() {
        // The page gets load on every resume, so its data refreshes whenever the activity returns
        // to the front.
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
            mWXSDKInstance.fireGlobalEventCallback("load", null);
            LogUtil.d("0.0", "weex请求刷新");
            // One-shot flags are set back to false before their event fires, so each is delivered
            // at most once.
            if (MMKVUtil.getBoolean("isFirstLogin", false)) {
                MMKVUtil.putBoolean("isFirstLogin", false);
                mWXSDKInstance.fireGlobalEventCallback("isFirstLogin", null);
            }

            if (MMKVUtil.getBoolean("NEED_GIVE_WEEX", false)) {
                MMKVUtil.putBoolean("NEED_GIVE_WEEX", false);
                Map<String, Object> map = new HashMap<>();
                map.put("reachTime", MMKVUtil.getInt("reachTime"));
                map.put("targetSufruit", MMKVUtil.getInt("targetSufruit"));
                map.put("targetTime", MMKVUtil.getInt("targetTime"));
                // Sends whatever the static ShortVideo holds, including null.
                map.put("shortVideoInfo", ShortVideo);
                mWXSDKInstance.fireGlobalEventCallback("updateShortVideoInfo", map);
            }

            // onResume fires last, after load and any one-shot events.
            mWXSDKInstance.fireGlobalEventCallback("onResume", null);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();

        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed so it does not outlive the activity window.
        if (menuWindow != null){
            menuWindow.dismiss();
        }
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
        // All receivers are removed inside one try. If one call throws, the calls after it are
        // skipped and the error is only printed.
        try {
            unregisterReceiver(receiver);
            unregisterReceiver(payResultReceiver);
            unregisterReceiver(cartDialogReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(zgCartRefersh);
            keyBordStateUtil.removeOnKeyBordStateListener();
            //重置键盘高度
            SDModule.keyBordHeight = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    /**
     * The checks below are independent, not exclusive. A single result can update the address or
     * account, trigger a soft reload, reach UMShareAPI and PhotoUtil, and refresh the cart.
     */
    @Override
    protected  void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //选择地址
            if (requestCode == REQ_SELECTADDR) {
                if (data != null) {
                    // The picked address is stored in the static SDModule.localMap under UserAddr,
                    // with phone taken from getServNum. The page is then rebuilt from url without
                    // the wait dialog that refreshNet shows.
                    AddrBean addrBean = (AddrBean) data.getSerializableExtra("addrBean");
                    Map localMap = new HashMap();
                    localMap.put("id", addrBean.getId());
                    localMap.put("area", addrBean.getArea());
                    localMap.put("province", addrBean.getProvince());
                    localMap.put("city", addrBean.getCity());
                    localMap.put("address", addrBean.getAddress());
                    localMap.put("personName", addrBean.getPersonName());
                    localMap.put("phone", addrBean.getServNum());
                    SDModule.localMap.put("UserAddr", localMap);
                    if (mWXSDKInstance != null) {
                        cl_weex.removeAllViews();
                        mWXSDKInstance = new WXSDK(this);
                        mWXSDKInstance.registerRenderListener(this);
                        mWXSDKInstance.renderByUrl("sudian", url, null, null, WXRenderStrategy.APPEND_ASYNC);
                    }
                }
            } else if (requestCode == REQ_SELECTAUTH) {
                if (data != null) {
                    // Same rebuild as for the address, with the account stored under UserAuth.
                    UserAccount userAccount = (UserAccount) data.getSerializableExtra("userAccount");
                    Map localMap = new HashMap();
                    localMap.put("id", userAccount.getId());
                    localMap.put("realName", userAccount.getRealName());
                    localMap.put("cardNo", userAccount.getCardNo());
                    SDModule.localMap.put("UserAuth", localMap);
                    if (mWXSDKInstance != null) {
                        cl_weex.removeAllViews();
                        mWXSDKInstance = new WXSDK(this);
                        mWXSDKInstance.registerRenderListener(this);
                        mWXSDKInstance.renderByUrl("sudian", url, null, null, WXRenderStrategy.APPEND_ASYNC);
                    }
                }
            }
        }
        // A result code of 200 only fires load, keeping the current view and instance.
        if (resultCode == 200) {
            refreshReq();
        }
        // Every result is also passed to UMShareAPI, whatever its code.
        UMShareAPI.get(WeexWebActivity.this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Camera and album results use the request codes chosen in receiver and reach
            // PhotoUtil only on RESULT_OK.
            PhotoUtil.getInstance().onActivityResult(requestCode, data);
        }
        //刷新购物车信息
        if (requestCode == REQ_REFRESH_ZGCART_INFO) {
            if (llZgBottom != null) {
                llZgBottom.dismissDialog();
            }
            presenter.reqZgCartInfo();
            presenter.reqZgCartList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results also go to PhotoUtil, which uses them for the photo popup.
        PhotoUtil.getInstance().doNext(requestCode, grantResults);
    }

    @Override
    protected void goBack() {
        //增加地址和帐号的清除
        SDModule.localMap = new HashMap();
        // The static map is replaced with an empty one before leaving, so a picked address or
        // account does not carry over to the next page.
        super.goBack();
    }

    /**
     * Soft refresh: asks the page to reload its data while keeping the current view and instance.
     */
    public void refreshReq() {
        LogUtil.d("0.0", "weex请求刷新");
        if (mWXSDKInstance != null) {
            mWXSDKInstance.fireGlobalEventCallback("load", null);
        }
    }

    /**
     * Hard refresh: drops the rendered view and instance, shows the wait dialog and renders url
     * again, and the render callbacks close the dialog. onException also uses it for its single
     * retry.
     */
    @Override
    public void refreshNet() {
        super.refreshNet();
        LogUtil.d("0.0", "刷新weex");
        if (mWXSDKInstance!=null){
            cl_weex.removeAllViews();
            showWaitDialog();
            mWXSDKInstance = new WXSDK(this);
            mWXSDKInstance.registerRenderListener(this);
            mWXSDKInstance.renderByUrl("sudian", url, null, null, WXRenderStrategy.APPEND_ASYNC);
        }
    }


    /**
     * 图片选择receiver
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered on the context, so every WeexWebActivity still registered
            // gets this broadcast. Only the activity that ActivityUtil reports as last opens the
            // popup.
            if (ActivityUtil.getInstance().getLastActivity() == WeexWebActivity.this) {
                int reqPhoto = 1000;
                int reqAlbum = 1001;

                if (intent != null){
                    int needCrop = intent.getIntExtra("needCrop",0);
                    // needCrop of 1 switches the request codes from 1000/1001 to 2000/2001. Those
                    // codes come back through onActivityResult to PhotoUtil.
                    if (needCrop == 1){
                        reqPhoto = 2000;
                        reqAlbum = 2001;
                    }
                }

                menuWindow = new SelectPicPopupWindowNew(WeexWebActivity.this, reqPhoto,reqAlbum, new PhotoUtil.PhotoCallback() {
                    @Override
                    public void ReceiveFile(File resource) {
                        showWaitDialog();
                        // The type "6" is passed on to presenter.uploadImage as shopCode. The
                        // upload result returns through update as uploadImage.
                        executeUploadImage(resource, "6");
                    }
                });
                // menuWindow is kept in a field so onDestroy can dismiss it.
                menuWindow.showAtLocation(cl_weex, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    };

    /**
     * 上传图片
     */
    public void executeUploadImage(final File file, final String type) {
        // Compression and the upload call run on the shared executor, not on the UI thread.
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", file,
                        type);
            }
        });
    }

    /**
     * 开启线程上传文件(okhttp版本)
     * 压缩传送
     */
    private void uploadFileInThreadByOkHttp(final String uploadUrl, File file, String shopCode) {
        // The file is replaced by a compressed copy with the same name, under the directory
        // StorageUtils returns for Constants.imageDir. The compressed copy is what gets uploaded.
        file = new File(BitmapUtil.compressImage(file.getAbsolutePath(),
                new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), file.getName()).getAbsolutePath(), 100));
        presenter.uploadImage(WeexWebActivity.this, file, uploadUrl, false, shopCode);
    }


    /**
     * 支付结果返回回调
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        // Passes the payment result on to the page as payReturn; code defaults to 0 when the extra
        // is missing.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                int code = intent.getIntExtra("code", 0);
                String extraMsg = intent.getStringExtra("extraMsg");
                Map<String, Object> map = new HashMap();
                map.put("code", code);
                map.put("extraMsg", extraMsg);
                mWXSDKInstance.fireGlobalEventCallback("payReturn", map);
            }
        }
    };

    /**
     * 监听软键盘的高度
     */
    private KeyBordStateUtil.onKeyBordStateListener mOnKeyBordStateListener = new KeyBordStateUtil.onKeyBordStateListener() {
        @Override
        public void onSoftKeyBoardShow(int i) {
            //键盘弹出，按750宽度换算并记录键盘高度
            float keyBordHeight = ((float) i / (float) BaseLangUtil.getDisplayWidth(WeexWebActivity.this)) * 750;
            SDModule.keyBordHeight = (int) keyBordHeight;
            LogUtil.d("0.0", "键盘弹出，高度：" + i + "," + SDModule.keyBordHeight + "px");
        }

        @Override
        public void onSoftKeyBoardHide() {
            //键盘收回，重置键盘高度
            SDModule.keyBordHeight = 0;
            LogUtil.d("0.0", "键盘关闭，高度：" + SDModule.keyBordHeight + "px");
        }
    };

    /**
     * 刷新购物车数量
     */
    private BroadcastReceiver zgCartRefersh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Received only through LocalBroadcastManager. Nothing is reloaded unless needRefersh
            // is true.
            boolean needRefersh = intent.getBooleanExtra("needRefersh", false);
            if (needRefersh) {
                presenter.reqZgCartInfo();
                presenter.reqZgCartList();
            }
        }
    };


    /**
     * 关闭或者显示购物车的dialog
     */
    private BroadcastReceiver cartDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When needShow is true, both requests are made and their results show the bar and
            // dialog through update. When false, the bar is hidden and the 50dp bottom margin from
            // update is removed.
            boolean needShow = intent.getBooleanExtra("needShow", false);
            if (needShow) {
                presenter.reqZgCartInfo();
                presenter.reqZgCartList();
            } else {
                if (llZgBottom != null) {
                    llZgBottom.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cl_weex.getLayoutParams();
                    //设置view的布局，宽高之类
                    lp.setMargins(0, 0, 0, 0);

                }
            }
        }
    };


    /**
     * 购物车的操作回调
     */
    private ZgCallback zgCallback = new ZgCallback() {
        // Each action from the ZgBottom cart bar goes to the presenter, and its result returns
        // through update.
        @Override
        public void reqCarList() {
            presenter.reqZgCartList();
        }

        @Override
        public void clearCarList(boolean clearInvalid) {
            // The wait dialog opens before the clear request; the clear result leads to
            // clearZgCart.
            showWaitDialog();
            if (clearInvalid) {
                presenter.clearZgInvlidCartList();
            } else {
                presenter.clearZgCartList();
            }
        }

        @Override
        public void changeCarCount(String skuId, String goodsId, int num) {
            // The new count is sent to the server and also shown on the page at once, without
            // waiting for the server's reply.
            presenter.addZgCart(skuId, num);

            //刷新weex中该商品数量
            Map<String, Object> map = new HashMap<>();
            map.put("num", num);
            map.put("goodsId", goodsId);
            mWXSDKInstance.fireGlobalEventCallback("refreshGoodsNum", map);
        }

        @Override
        public void jiesuan(Map<String, Object> map) {
            // Builds a checkout URL for shoppe.js with the cart map as a JSON query. It is
            // normalised like url in initData and opened in a new WeexWebActivity.
            String bundleUrl = BBCUtil.getWeexUrl("shoppe.js", "path=/comfirm/order&query=" + ParamToJsonUtil
                    .getInstance().putParams(map).toJson());
            //去除多余的主机名
            if (!BBCUtil.isEmpty(bundleUrl)&&bundleUrl.contains("?")){
                String substring = bundleUrl.substring(0, bundleUrl.indexOf("?"));
                if (BBCUtil.isEmpty(substring)){
                    //解决base_url中带了？的特殊情况
                    if (Constants.WEEX_HOST.contains("?")){
                        if ( bundleUrl.startsWith("?")){
                            bundleUrl = bundleUrl.replace("?","&");
                        }
                    }
                    bundleUrl = Constants.WEEX_HOST + bundleUrl;
                }
            }
            if (BBCUtil.isEmpty(bundleUrl)) {
                bundleUrl = Constants.WEEX_HOST;
            }
            Intent intent = new Intent(WeexWebActivity.this, WeexWebActivity.class);
            intent.putExtra("url", bundleUrl);
            ActivityUtil.getInstance().start(WeexWebActivity.this, intent);
        }
    };
}
