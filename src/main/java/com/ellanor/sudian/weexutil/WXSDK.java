/*
 * Extends the Weex instance so that loading a page by URL can swap in a JavaScript bundle stored
 * on the device. The five-argument renderByUrl first lets a "pathUrl" entry in the static
 * SDModule.localMap replace the given URL. It then looks for a local zip bundle for that URL and,
 * failing that, a bundled index.js or index_material.js when the URL matches one of two configured
 * hosts. The local bundle is used only when Constants.WEEX_USECASE is on and the app holds
 * external storage write permission; otherwise the URL goes to the superclass. isContains supplies
 * the scheme-insensitive host match, and every other override simply forwards to WXSDKInstance.
 */
package com.ellanor.sudian.weexutil;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.View;
import android.widget.ScrollView;

import com.example.test.andlang.util.LogUtil;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.apache.weex.ComponentObserver;
import org.apache.weex.IWXActivityStateListener;
import org.apache.weex.IWXRenderListener;
import org.apache.weex.IWXStatisticsListener;
import org.apache.weex.RenderContainer;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.adapter.IDrawableLoader;
import org.apache.weex.adapter.IWXHttpAdapter;
import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.adapter.IWXUserTrackAdapter;
import org.apache.weex.adapter.URIAdapter;
import org.apache.weex.appfram.websocket.IWebSocketAdapter;
import org.apache.weex.bridge.EventResult;
import org.apache.weex.bridge.NativeInvokeHelper;
import org.apache.weex.common.OnWXScrollListener;
import org.apache.weex.common.WXModule;
import org.apache.weex.common.WXPerformance;
import org.apache.weex.common.WXRenderStrategy;
import org.apache.weex.instance.InstanceOnFireEventInterceptor;
import org.apache.weex.layout.ContentBoxMeasurement;
import org.apache.weex.performance.WXInstanceApm;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.view.WXScrollView;

/**
 * Only the five-argument renderByUrl changes behavior, so an instance acts like a plain
 * WXSDKInstance when it renders inline templates through render or goes through the seven-argument
 * renderByUrl.
 */
public class WXSDK extends WXSDKInstance {
    /**
     * Context given to the constructor, read only for the package manager and package name in the
     * permission check of renderByUrl.
     */
    private Context activity;
    @Override
    public List<String> getLayerOverFlowListeners() {
        return super.getLayerOverFlowListeners();
    }

    @Override
    public void addLayerOverFlowListener(String s) {
        super.addLayerOverFlowListener(s);
    }

    @Override
    public void removeLayerOverFlowListener(String s) {
        super.removeLayerOverFlowListener(s);
    }

    @Override
    public void setUseSingleProcess(boolean b) {
        super.setUseSingleProcess(b);
    }

    @Override
    public void setUseSandBox(boolean b) {
        super.setUseSandBox(b);
    }

    @Override
    public int getMaxHiddenEmbedsNum() {
        return super.getMaxHiddenEmbedsNum();
    }

    @Override
    public void setMaxHiddenEmbedsNum(int i) {
        super.setMaxHiddenEmbedsNum(i);
    }

    @Override
    public void setRenderContainer(RenderContainer renderContainer) {
        super.setRenderContainer(renderContainer);
    }

    @Override
    public boolean isTrackComponent() {
        return super.isTrackComponent();
    }

    @Override
    public void setTrackComponent(boolean b) {
        super.setTrackComponent(b);
    }

    @Override
    public boolean isLayerTypeEnabled() {
        return super.isLayerTypeEnabled();
    }

    @Override
    public void enableLayerType(boolean b) {
        super.enableLayerType(b);
    }

    @Override
    public boolean isNeedValidate() {
        return super.isNeedValidate();
    }

    @Override
    public boolean isNeedReLoad() {
        return super.isNeedReLoad();
    }

    @Override
    public void setNeedLoad(boolean b) {
        super.setNeedLoad(b);
    }

    @Override
    public boolean isUseScroller() {
        return super.isUseScroller();
    }

    @Override
    public void setUseScroller(boolean b) {
        super.setUseScroller(b);
    }

    @Override
    public void setInstanceViewPortWidth(int i) {
        super.setInstanceViewPortWidth(i);
    }

    @Override
    public int getInstanceViewPortWidth() {
        return super.getInstanceViewPortWidth();
    }

    /**
     * super(context) must come first as Java requires; the same Context is then kept in activity
     * because renderByUrl reads it directly.
     */
    public WXSDK(Context context) {
        super(context);
        this.activity = context;
    }

    @Override
    public WXComponent getRootComponent() {
        return super.getRootComponent();
    }

    @Override
    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
        super.setNestedInstanceInterceptor(interceptor);
    }

    /**
     * Returns whatever the superclass builds; this override does not make nested instances use the
     * local-bundle loading of this class.
     */
    @Override
    protected WXSDKInstance newNestedInstance() {
        return super.newNestedInstance();
    }

    @Override
    public void addOnInstanceVisibleListener(OnInstanceVisibleListener onInstanceVisibleListener) {
        super.addOnInstanceVisibleListener(onInstanceVisibleListener);
    }

    @Override
    public void removeOnInstanceVisibleListener(OnInstanceVisibleListener onInstanceVisibleListener) {
        super.removeOnInstanceVisibleListener(onInstanceVisibleListener);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void setComponentObserver(ComponentObserver observer) {
        super.setComponentObserver(observer);
    }

    @Override
    public ComponentObserver getComponentObserver() {
        return super.getComponentObserver();
    }

    @Override
    public NativeInvokeHelper getNativeInvokeHelper() {
        return super.getNativeInvokeHelper();
    }

    @Override
    public void setBizType(String category) {
        super.setBizType(category);
    }

    @Override
    public ScrollView getScrollView() {
        return super.getScrollView();
    }

    @Override
    public void setRootScrollView(ScrollView rootScrollView) {
        super.setRootScrollView(rootScrollView);
    }

    @Override
    public void registerScrollViewListener(WXScrollView.WXScrollViewListener listener) {
        super.registerScrollViewListener(listener);
    }

    @Override
    public WXScrollView.WXScrollViewListener getScrollViewListener() {
        return super.getScrollViewListener();
    }

    @Override
    public void setIWXUserTrackAdapter(IWXUserTrackAdapter wxUserTrackAdapter) {
        super.setIWXUserTrackAdapter(wxUserTrackAdapter);
    }

    @Override
    public void setContainerInfo(String k, String v) {
        super.setContainerInfo(k, v);
    }

    @Override
    public Map<String, String> getContainerInfo() {
        return super.getContainerInfo();
    }

    /**
     * None of the render overloads below looks for a local bundle; the template string reaches the
     * superclass as given.
     */
    @Override
    public void render(String template, Map<String, Object> options, String jsonInitData) {
        super.render(template, options, jsonInitData);
    }

    @Override
    public void render(String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        super.render(template, options, jsonInitData, flag);
    }

    @Override
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        super.render(pageName, template, options, jsonInitData, flag);
    }

    @Override
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, int width, int height, WXRenderStrategy flag) {
        super.render(pageName, template, options, jsonInitData, width, height, flag);
    }

    @Override
    public void render(String template) {
        super.render(template);
    }

    @Override
    public void render(String template, int width, int height) {
        super.render(template, width, height);
    }

    /**
     * This override itself applies neither the localMap replacement nor the local-bundle lookup;
     * url reaches the superclass as given.
     */
    @Override
    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, int width, int height, WXRenderStrategy flag) {
        super.renderByUrl(pageName, url, options, jsonInitData, width, height, flag);
    }

    /**
     * Chooses between a local JavaScript bundle and the network URL before handing off to the
     * superclass; exactly one super.renderByUrl call runs on every path that does not throw.
     */
    @Override
    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        // pathUrl starts as the caller's URL and is the value used for every later lookup, log
        // line and online load.
        String pathUrl = url;
        // A non-empty "pathUrl" entry in the static SDModule.localMap wins over the argument for
        // every instance that renders while the entry is set; a value that is not a String fails
        // the cast with ClassCastException.
        if(SDModule.localMap!=null && SDModule.localMap.get("pathUrl")!=null && !BBCUtil.isEmpty((String)SDModule.localMap.get("pathUrl"))){
            pathUrl = (String)SDModule.localMap.get("pathUrl");
        }

        // Stays empty unless one of the lookups below finds a local bundle; an empty value later
        // means the page loads online.
        String localOutJs = "";
        try{

            // Any exception from the zip lookup is caught and leaves localOutJs empty, so a
            // failing zip lookup falls through to the bundled files or the network instead of
            // aborting the render.
            localOutJs = BBCUtil.getLocalZipJs(pathUrl);

        }catch (Exception e){

        }
        // The bundled assets are consulted only when no zip bundle was found. WEEX_HOST is tested
        // before WEEX_SUCAI_HOST, so a URL matching both gets index.js, and a URL matching neither
        // keeps localOutJs empty. pathUrl must not be null here, since isContains calls contains
        // on it.
        if(BBCUtil.isEmpty(localOutJs)){
            if (Constants.WEEX_HOST.equals(pathUrl)||isContains(pathUrl,Constants.WEEX_HOST)) {
                localOutJs = BBCUtil.getLocalJs("index.js");
            }else if(Constants.WEEX_SUCAI_HOST.equals(pathUrl)||isContains(pathUrl,Constants.WEEX_SUCAI_HOST)){
                localOutJs = BBCUtil.getLocalJs("index_material.js");
            }
        }

        // isWriteFile ends up as a plain copy of the permission result below; nothing else sets
        // it.
        boolean isWriteFile = false;
        PackageManager pkgManager = activity.getPackageManager();
        // 本地缓存仅在拥有 sd card 写入权限时使用
        boolean sdCardWritePermission = pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        isWriteFile = sdCardWritePermission;

        // With WEEX_USECASE off, any local bundle found above is ignored and pathUrl loads online.
        if(Constants.WEEX_USECASE){

            // Both the storage write permission and a found local bundle are required; either one
            // missing sends the call to the online branch.
            if (isWriteFile && !BBCUtil.isEmpty(localOutJs)) {
                LogUtil.d("0.0", "weex url加载本地缓存:" + pathUrl);

                // The query string of pathUrl, from its first "?" to the end, is carried over to
                // the local path so page parameters still reach the bundle; for a pathUrl ending
                // in "detail.js?id=7&t=2" the suffix "?id=7&t=2" is appended. A URL without "?"
                // adds nothing.
                if(!BBCUtil.isEmpty(pathUrl) && pathUrl.indexOf("?")>=0){
                    localOutJs = localOutJs + pathUrl.substring(pathUrl.indexOf("?"));
                }

                LogUtil.d("0.0", "weex local加载本地缓存:" + localOutJs);

                // The local path replaces the URL in the superclass call, while pageName, options,
                // jsonInitData and flag pass through unchanged.
                super.renderByUrl(pageName, localOutJs, options, jsonInitData, flag);
            } else {
                LogUtil.d("0.0", "weex 加载在线地址:" + pathUrl);
                // The online load uses pathUrl, which may be the localMap value rather than the
                // url argument.
                super.renderByUrl(pageName, pathUrl, options, jsonInitData, flag);
            }

        }else{
            // Same online call as the branch above, reached whenever the local-bundle feature is
            // switched off.
            LogUtil.d("0.0", "weex 加载在线地址:" + pathUrl);
            super.renderByUrl(pageName, pathUrl, options, jsonInitData, flag);
        }
    }

    public boolean isContains(String originalUrl,String simpleUrl){
        simpleUrl = simpleUrl.replace("https","");
        simpleUrl = simpleUrl.replace("http","");
        return originalUrl.contains(simpleUrl);
    }

    @Override
    public void reloadPage(boolean forced) {
        super.reloadPage(forced);
    }

    @Override
    public void refreshInstance(Map<String, Object> data) {
        super.refreshInstance(data);
    }

    @Override
    public void refreshInstance(String jsonData) {
        super.refreshInstance(jsonData);
    }

    @Override
    public WXRenderStrategy getRenderStrategy() {
        return super.getRenderStrategy();
    }

    @Override
    public Context getUIContext() {
        return super.getUIContext();
    }

    @Override
    public String getInstanceId() {
        return super.getInstanceId();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public int getWeexHeight() {
        return super.getWeexHeight();
    }

    @Override
    public int getWeexWidth() {
        return super.getWeexWidth();
    }

    @Override
    public IWXImgLoaderAdapter getImgLoaderAdapter() {
        return super.getImgLoaderAdapter();
    }

    @Override
    public IDrawableLoader getDrawableLoader() {
        return super.getDrawableLoader();
    }

    @Override
    public URIAdapter getURIAdapter() {
        return super.getURIAdapter();
    }

    @Override
    public Uri rewriteUri(Uri uri, String type) {
        return super.rewriteUri(uri, type);
    }

    @Override
    public IWXHttpAdapter getWXHttpAdapter() {
        return super.getWXHttpAdapter();
    }

    @Override
    public IWXStatisticsListener getWXStatisticsListener() {
        return super.getWXStatisticsListener();
    }

    @Nullable
    @Override
    public IWebSocketAdapter getWXWebSocketAdapter() {
        return super.getWXWebSocketAdapter();
    }

    @Override
    public void reloadImages() {
        super.reloadImages();
    }

    @Override
    public boolean isPreRenderMode() {
        return super.isPreRenderMode();
    }

    @Override
    public void setPreRenderMode(boolean preRenderMode) {
        super.setPreRenderMode(preRenderMode);
    }

    /**
     * Changes only the superclass's context; the activity field still holds the constructor's
     * Context, so the permission check in renderByUrl keeps using it.
     */
    @Override
    public void setContext(@NonNull Context context) {
        super.setContext(context);
    }

    @Override
    public void registerRenderListener(IWXRenderListener listener) {
        super.registerRenderListener(listener);
    }

    @Override
    public void registerActivityStateListener(IWXActivityStateListener listener) {
        super.registerActivityStateListener(listener);
    }

    @Override
    public void registerStatisticsListener(IWXStatisticsListener statsLis) {
        super.registerStatisticsListener(statsLis);
    }

    @Override
    public void setRenderStartTime(long startTime) {
        super.setRenderStartTime(startTime);
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
    }

    @Override
    public void onActivityStart() {
        super.onActivityStart();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
    }

    @Override
    public boolean onActivityBack() {
        return super.onActivityBack();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onViewDisappear() {
        super.onViewDisappear();
    }

    @Override
    public boolean isViewDisAppear() {
        return super.isViewDisAppear();
    }

    @Override
    public void onViewAppear() {
        super.onViewAppear();
    }

    @Override
    public void onCreateFinish() {
        super.onCreateFinish();
    }

    @Override
    public void onUpdateFinish() {
        super.onUpdateFinish();
    }

    @Override
    public void runOnUiThread(Runnable action) {
        super.runOnUiThread(action);
    }

    @Override
    public void onRenderSuccess(int width, int height) {
        super.onRenderSuccess(width, height);
    }

    @Override
    public void onRefreshSuccess(int width, int height) {
        super.onRefreshSuccess(width, height);
    }

    @Override
    public void onChangeElement(WXComponent component, boolean isCreate) {
        super.onChangeElement(component, isCreate);
    }

    @Override
    public void onRenderError(String errCode, String msg) {
        super.onRenderError(errCode, msg);
    }

    @Override
    public void onJSException(String errCode, String function, String exception) {
        super.onJSException(errCode, function, exception);
    }

    @Override
    public void onLayoutChange(View v) {
        super.onLayoutChange(v);
    }

    @Override
    public void firstScreenCreateInstanceTime(long start) {
        super.firstScreenCreateInstanceTime(start);
    }

    @Override
    public void callJsTime(long start) {
        super.callJsTime(start);
    }

    @Override
    public void onComponentCreate(WXComponent component, long start) {
        super.onComponentCreate(component, start);
    }

    @Override
    public void callActionAddElementTime(long start) {
        super.callActionAddElementTime(start);
    }

    @Override
    public void onOldFsRenderTimeLogic() {
        super.onOldFsRenderTimeLogic();
    }

    /**
     * Synchronized on this object, as getWXScrollListeners and registerOnWXScrollListener are
     * here, so destroy cannot run at the same time as those calls on the same instance.
     */
    @Override
    public synchronized void destroy() {
        super.destroy();
    }

    @Override
    public boolean isDestroy() {
        return super.isDestroy();
    }

    @Nullable
    @Override
    public String getBundleUrl() {
        return super.getBundleUrl();
    }

    @Override
    public View getRootView() {
        return super.getRootView();
    }

    @Override
    public View getContainerView() {
        return super.getContainerView();
    }

    @Override
    public void setBundleUrl(String bundleUrl) {
        super.setBundleUrl(bundleUrl);
    }

    @Override
    public void onRootCreated(WXComponent root) {
        super.onRootCreated(root);
    }

    @Override
    public void moveFixedView(View target) {
        super.moveFixedView(target);
    }

    @Override
    public void removeFixedView(View target) {
        super.removeFixedView(target);
    }

    @Override
    public int getRenderContainerPaddingLeft() {
        return super.getRenderContainerPaddingLeft();
    }

    @Override
    public int getRenderContainerPaddingTop() {
        return super.getRenderContainerPaddingTop();
    }

    @Override
    public synchronized List<OnWXScrollListener> getWXScrollListeners() {
        return super.getWXScrollListeners();
    }

    @Override
    public synchronized void registerOnWXScrollListener(OnWXScrollListener onWXScrollListener) {
        super.registerOnWXScrollListener(onWXScrollListener);
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
    }

    @Override
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        super.fireGlobalEventCallback(eventName, params);
    }

    /**
     * The fireEvent overloads differ only in how many optional arguments they carry; each forwards
     * to the matching superclass overload.
     */
    @Override
    public void fireEvent(String ref, String type, Map<String, Object> data, Map<String, Object> domChanges, List<Object> handlerArgs) {
        super.fireEvent(ref, type, data, domChanges, handlerArgs);
    }

    @Override
    public void fireEvent(String ref, String type, Map<String, Object> data, Map<String, Object> domChanges, List<Object> handlerArgs, EventResult eventResult) {
        super.fireEvent(ref, type, data, domChanges, handlerArgs, eventResult);
    }

    @Override
    public void fireEvent(String ref, String type, Map<String, Object> data, Map<String, Object> domChanges) {
        super.fireEvent(ref, type, data, domChanges);
    }

    @Override
    public void fireEvent(String ref, String type, Map<String, Object> data) {
        super.fireEvent(ref, type, data);
    }

    @Override
    public void fireEvent(String ref, String type) {
        super.fireEvent(ref, type);
    }

    @Override
    protected void addEventListener(String ref, String event) {
        super.addEventListener(ref, event);
    }

    @Override
    protected void removeEventListener(String ref, String event) {
        super.removeEventListener(ref, event);
    }

    @Override
    protected void removeEventListener(String ref) {
        super.removeEventListener(ref);
    }

    @Override
    public void fireModuleEvent(String moduleStr, WXModule module, Map<String, Object> params) {
        super.fireModuleEvent(moduleStr, module, params);
    }

    @Override
    public boolean checkModuleEventRegistered(String event, WXModule module) {
        return super.checkModuleEventRegistered(event, module);
    }

    @Override
    public WXPerformance getWXPerformance() {
        return super.getWXPerformance();
    }

    @Override
    public WXInstanceApm getApmForInstance() {
        return super.getApmForInstance();
    }

    @Override
    public Map<String, Serializable> getUserTrackParams() {
        return super.getUserTrackParams();
    }

    @Override
    public void addUserTrackParameter(String name, Serializable value) {
        super.addUserTrackParameter(name, value);
    }

    @Override
    public void clearUserTrackParameters() {
        super.clearUserTrackParameters();
    }

    @Override
    public void removeUserTrackParameter(String name) {
        super.removeUserTrackParameter(name);
    }

    @Override
    public int getMaxDeepLayer() {
        return super.getMaxDeepLayer();
    }

    @Override
    public void setMaxDeepLayer(int maxDeepLayer) {
        super.setMaxDeepLayer(maxDeepLayer);
    }

    @Override
    public void setMaxDomDeep(int maxDomDeep) {
        super.setMaxDomDeep(maxDomDeep);
    }

    @Override
    public void onHttpStart() {
        super.onHttpStart();
    }

    @Override
    public String getTemplateInfo() {
        return super.getTemplateInfo();
    }

    @Override
    public boolean isContentMd5Match() {
        return super.isContentMd5Match();
    }

    @Override
    public String getTemplate() {
        return super.getTemplate();
    }

    @Override
    public void setTemplate(String template) {
        super.setTemplate(template);
    }

    @Override
    public void OnVSync() {
        super.OnVSync();
    }

    @Override
    public void addContentBoxMeasurement(long renderObject, ContentBoxMeasurement contentBoxMeasurement) {
        super.addContentBoxMeasurement(renderObject, contentBoxMeasurement);
    }

    @Override
    public ContentBoxMeasurement getContentBoxMeasurement(long renderObject) {
        return super.getContentBoxMeasurement(renderObject);
    }

    /**
     * The interceptor getter and adder both forward, so ordering and duplicate handling of
     * interceptors are left to the superclass.
     */
    @Override
    public List<InstanceOnFireEventInterceptor> getInstanceOnFireEventInterceptorList() {
        return super.getInstanceOnFireEventInterceptorList();
    }

    @Override
    public void addInstanceOnFireEventInterceptor(InstanceOnFireEventInterceptor interceptor) {
        super.addInstanceOnFireEventInterceptor(interceptor);
    }
}
