/*
 * Hosts a Weex page inside a fragment. initView creates a WXSDK instance and registers the
 * fragment as its render listener. initData builds the page URL from the arguments and starts an
 * asynchronous render. The listener callbacks then attach the rendered view, dismiss the wait
 * dialog and push pending requests into the page as global events. Those requests arrive through
 * the static fields neewLoad and fpostion and through ProductInfoActivity.GO_MAINPLAY. Lifecycle
 * callbacks are forwarded to the instance, and a truncated-bundle error triggers one cache clear
 * and re-render.
 */
package com.ellanor.sudian.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.cockroach.CrashLog;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.MMKVUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.web.WeexWebActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.weexutil.SDModule;
import com.ellanor.sudian.weexutil.WXSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;

/**
 * 玩客
 */
public class PlayFragment extends BaseLangFragment implements IWXRenderListener {
    /**
     * Static, so the flag is shared by every PlayFragment; refreshLoad clears it after firing the
     * load event.
     */
    public static boolean neewLoad = false;
    /**
     * Tab index to select in the page, or -1 for none. Whichever of onRenderSuccess's delayed
     * runnable or refreshReq sends selectTab first resets it to -1.
     */
    public static int fpostion = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_play;
    }

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.weex_rootView)
    FrameLayout weex_rootView;
    private String url = "";
    private String path = "";

    @Override
    public void initView() {
        activity.showWaitDialog();
        mWXSDKInstance = new WXSDK(activity);
        mWXSDKInstance.registerRenderListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("weexUrl");
            path = bundle.getString("path");
        }
        // Example: with no arguments url becomes Constants.WEEX_HOST. With path "a" it becomes
        // WEEX_HOST + "?path=a", or + "&path=a" if a query string is already present. A url
        // already holding path= is left as it is.
        if (BBCUtil.isEmpty(url))
            url = Constants.WEEX_HOST;
        if (!BBCUtil.isEmpty(path) && !url.contains("path=")) {
            if (!url.contains("?"))
                url = url + "?path=" + path;
            else url = url + "&path=" + path;
        }
        // Resetting the counter here allows one automatic reload per initData call.
        reTimeCount = 0;
        mWXSDKInstance.renderByUrl("sudian", url, null, null, WXRenderStrategy.APPEND_ASYNC);
    }

    private WXSDK mWXSDKInstance;
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        SDModule.localMap.put("path",path);
        LogUtil.d("0.0", "玩主 玩客onViewCreated:" + path);
        weex_rootView.addView(view);
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        LogUtil.d("0.0", "玩主 玩客onRenderSuccess");
        // Both events are posted 500 ms later rather than fired now, and GO_MAINPLAY and fpostion
        // are reset only inside those runnables, so a second render within that window would send
        // them again.
        if (mWXSDKInstance != null) {
            if (ProductInfoActivity.GO_MAINPLAY) {
                weex_rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWXSDKInstance.fireGlobalEventCallback("goGiftArea", null);
                        ProductInfoActivity.GO_MAINPLAY = false;
                    }
                }, 500);
            }
            if (fpostion >= 0) {
                weex_rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> mMap = new HashMap<>();
                        mMap.put("fpostion", fpostion);
                        mWXSDKInstance.fireGlobalEventCallback("selectTab", mMap);
                        fpostion = -1;
                    }
                }, 500);
            }
        }
        // The dialog is dismissed on each render success, even when mWXSDKInstance is null.
        weex_rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.dismissWaitDialog();
            }
        }, 500);
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        LogUtil.d("0.0", "玩主 玩客onRefreshSuccess");
        weex_rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.dismissWaitDialog();
            }
        }, 500);
    }

    private int reTimeCount = 0;//重新加载次数

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        weex_rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.dismissWaitDialog();
            }
        }, 500);
        LogUtil.d("0.0", "玩主 玩客onException:" + errCode + "," + msg);
        SuDianApp suDianApp = SuDianApp.getInstance();
        suDianApp.getSpUtil();
        String versionMsg = "weex版本号：" + PreferencesUtil.getInt(activity, "weex_version") + "," + errCode + "," + msg;
        CrashLog.postBuglyException(false, new Exception(versionMsg), "weex加载失败:" + url);

        if (!BBCUtil.isEmpty(msg) && (msg.contains("Unexpected EOF") || msg.contains("Unexpected end")) && reTimeCount == 0) {
            reTimeCount++;
            BBCUtil.clearSysCache();
            refreshData();
            LogUtil.d("0.0", "onException:" + errCode + ",weex重新加载在线链接：" + url);
            SuDianApp suDianApp1 = SuDianApp.getInstance();
            suDianApp1.getSpUtil();
            versionMsg = "weex版本号：" + PreferencesUtil.getInt(activity, "weex_version") + "," + errCode + ",weex重新加载在线链接" + url;
            CrashLog.postBuglyException(false, new Exception(versionMsg), "weex加载失败:" + url);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWXSDKInstance != null) {
            // NEED_GIVE_WEEX is a one-shot flag: it is cleared before the event is built, so the
            // short-video update goes out only on the first resume after the flag is set.
            if (MMKVUtil.getBoolean("NEED_GIVE_WEEX",false)) {
                MMKVUtil.putBoolean("NEED_GIVE_WEEX",false);
                Map<String, Object> map = new HashMap<>();
                map.put("reachTime", MMKVUtil.getInt("reachTime"));
                map.put("targetSufruit", MMKVUtil.getInt("targetSufruit"));
                map.put("targetTime", MMKVUtil.getInt("targetTime"));
                map.put("shortVideoInfo", WeexWebActivity.ShortVideo);
                mWXSDKInstance.fireGlobalEventCallback("updateShortVideoInfo", map);
            }

            // The instance is told it resumed before the page receives its own onResume event.
            mWXSDKInstance.onActivityResume();
            mWXSDKInstance.fireGlobalEventCallback("onResume", null);
        }
    }

    @Override
    public void onPause() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityDestroy();
        }
        super.onDestroy();
    }

    public void refreshData() {
        // Does nothing until initView has created an instance. After that it clears the container,
        // builds a fresh WXSDK and renders url again. reTimeCount is not reset, so a reload
        // started by onException is not retried a second time.
        LogUtil.d("0.0", "刷新weex:" + path);
        if (mWXSDKInstance != null) {
            weex_rootView.removeAllViews();
            activity.showWaitDialog();
            mWXSDKInstance = new WXSDK(activity);
            mWXSDKInstance.registerRenderListener(this);
            mWXSDKInstance.renderByUrl("sudian", url, null, null, WXRenderStrategy.APPEND_ASYNC);
        }
    }

    public void refreshReq() {
        // Sends the same pending events as onRenderSuccess, but at once. Unlike there, GO_MAINPLAY
        // is not cleared, so goGiftArea is sent on each call while it stays true.
        LogUtil.d("0.0", "weex请求刷新");
        if (mWXSDKInstance != null) {
            if (ProductInfoActivity.GO_MAINPLAY) {
                mWXSDKInstance.fireGlobalEventCallback("goGiftArea", null);
            }
            if (fpostion >= 0) {
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("fpostion", fpostion);
                mWXSDKInstance.fireGlobalEventCallback("selectTab", mMap);
                fpostion = -1;
            }
        }
    }

    public void refreshLoad() {
        LogUtil.d("0.0", "weex请求刷新");
        if (mWXSDKInstance != null) {
            mWXSDKInstance.fireGlobalEventCallback("load", null);
            neewLoad = false;
        }
    }

    public void refreshMaterial() {
        LogUtil.d("0.0", "weex请求刷新");
        if (mWXSDKInstance != null) {
            mWXSDKInstance.fireGlobalEventCallback("refreshMaterial", null);
        }
    }

    /**
     * Replaces url, appends path by the same rule as initData and re-renders; a new url that
     * already holds path= is used as given.
     */
    public void reloadUrl(String url) {
        this.url = url;
        if (!BBCUtil.isEmpty(path) && !this.url.contains("path=")) {
            if (!this.url.contains("?"))
                this.url = this.url + "?path=" + path;
            else this.url = this.url + "&path=" + path;
        }
        refreshData();
    }
}
