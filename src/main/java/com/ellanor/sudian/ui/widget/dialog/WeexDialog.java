/*
 * Hosts a Weex page inside a dialog. The constructor inflates a container, creates a WXSDK render
 * instance, resolves the URL and starts an asynchronous render. The render listener adds the
 * rendered view to dialog_weex and sets isShow once rendering succeeds, so showDialog has an
 * effect only after that. If rendering fails because the content was cut short, the cache is
 * cleared and the page is rendered once more through refreshUrl, with reTimeCount limiting this to
 * a single retry. ifShowBottom pins the shown dialog to the bottom of the screen.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.weexutil.WXSDK;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;

public class WeexDialog {
    private Activity activity;
    private Dialog adDialog;
    @BindView(R.id.dialog_weex)
    LinearLayout dialog_weex;
    private WXSDK mWXSDKInstance;
    private boolean isShow;
    private String url;
    private boolean ifShowBottom;

    /**
     * 加载异常后重新加载的次数，只重试一次
     * */
    private int reTimeCount;

    public WeexDialog(Activity activity, String url, boolean ifShowBottom){
        this.activity=activity;
        this.url=url;
        this.ifShowBottom=ifShowBottom;
        initView();
    }

    public void initView() {
        // If the activity is already destroyed, nothing is created. adDialog and mWXSDKInstance
        // stay null, so showDialog never shows anything and refreshUrl does nothing.
        if (activity.isDestroyed()){
            return;
        }
        View view = View.inflate(activity, R.layout.dialog_weex, null);
        ButterKnife.bind(this, view);
        adDialog = new Dialog(activity,R.style.dialog_lhp);

        adDialog.setContentView(view);
        mWXSDKInstance = new WXSDK(activity);

        // The listener is registered before the render starts so that no callback is missed.
        mWXSDKInstance.registerRenderListener(listener);
        if (!BBCUtil.isEmpty(url)){
            // A URL with nothing before its '?' is treated as a query for WEEX_HOST. For "?id=5",
            // if WEEX_HOST already contains '?', every '?' becomes '&', giving WEEX_HOST+"&id=5";
            // otherwise the result is WEEX_HOST+"?id=5". URLs with a host part, or with no '?',
            // are used unchanged.
            if (url.contains("?")) {
                String host=url.substring(0,url.indexOf("?"));
                if (BBCUtil.isEmpty(host)){
                    if (Constants.WEEX_HOST.contains("?")&&url.startsWith("?")){
                        url=url.replace("?","&");
                    }
                    url=Constants.WEEX_HOST+url;
                }
            }
        }
        // A null or empty URL falls back to WEEX_HOST itself.
        if (BBCUtil.isEmpty(url)){
            url = Constants.WEEX_HOST;
        }
        mWXSDKInstance.renderByUrl("sudian",
                url, null, null, WXRenderStrategy.APPEND_ASYNC);
    }
    private IWXRenderListener listener=new IWXRenderListener() {
        @Override
        public void onViewCreated(WXSDKInstance instance, View view) {
            LogUtil.d("0.0", "onViewCreated");
            // refreshUrl empties this container before re-rendering, so the rendered views do not
            // stack up.
            dialog_weex.addView(view);
        }

        @Override
        public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
            LogUtil.d("0.0", "onRenderSuccess");
            // isShow is set only here and is never cleared, so the dialog can be shown only after
            // at least one render has succeeded.
            isShow=true;
        }

        @Override
        public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
            LogUtil.d("0.0", "onRefreshSuccess");
        }

        @Override
        public void onException(WXSDKInstance instance, String errCode, String msg) {
            LogUtil.d("0.0", "onException:" + errCode + "," + msg);
            SuDianApp.getInstance().getSpUtil();
            String remarks="weex版本号："+ PreferencesUtil.getInt(activity, "weex_version")+","+errCode+","+msg;
            CrashLog.postBuglyException(false, new Exception(remarks), "weex加载失败:"+url);
            //内容不完整时重新加载一次
            if (!BBCUtil.isEmpty(msg)&&(msg.contains("Unexpected EOF")||msg.contains("Unexpected end"))&&reTimeCount==0){
                reTimeCount++;
                //清理缓存后重新加载url
                BBCUtil.clearSysCache();
                // The re-render uses the URL already resolved in initView.
                refreshUrl();
                LogUtil.d("0.0", "onException:" + errCode + ","+ "weex重新加载在线链接："+url);
                remarks="weex版本号："+ PreferencesUtil.getInt(activity, "weex_version")+","+errCode+","+"weex重新加载在线链接"+url;
                CrashLog.postBuglyException(false, new Exception(remarks), "weex加载失败:"+url);
            }
        }
    };

    public void showDialog(){
        if (!activity.isFinishing()) {
            // Calls made before rendering succeeds, or after the activity starts finishing, are
            // ignored.
            if (isShow&&adDialog != null) {
                adDialog.show();
                Window window = adDialog.getWindow();
                Display d = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.getDecorView().setPadding(0, 0, 0, 0);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The dialog spans the full display width and wraps its height. Without
                // ifShowBottom the window keeps the dialog style's default gravity.
                lp.width = d.getWidth();
                if (ifShowBottom) {
                    window.setGravity(Gravity.BOTTOM);
                }
                window.setAttributes(lp);
            }
        }
    }

    public void cancelDialog(){
        if(adDialog!=null){
            adDialog.dismiss();
        }
    }

    //刷新Url
    public void refreshUrl() {
        LogUtil.d("0.0","刷新weex");
        // A fresh WXSDK instance with the same listener renders the current URL. The null check
        // skips this when initView returned early.
        if (mWXSDKInstance!=null) {
            dialog_weex.removeAllViews();
            mWXSDKInstance = new WXSDK(activity);
            mWXSDKInstance.registerRenderListener(listener);
            mWXSDKInstance.renderByUrl("sudian",
                    url, null, null, WXRenderStrategy.APPEND_ASYNC);
        }
    }
}
