/*
 * Stand-in for Apache Weex's org.apache.weex.WXSDKInstance (Weex is not served).
 * One Weex page. The renderer and its JS engine are not here, so every render call renders an
 * empty page: no bundle is fetched, and on the main thread the render listener gets
 * onViewCreated with the empty RenderContainer and then onRenderSuccess. refreshInstance answers
 * onRefreshSuccess. Events (fireEvent, fireGlobalEventCallback, module events) have no page to
 * reach. The rest keeps what it is given (listeners, sizes, bundle URL, template, ...).
 * The app's weexutil.WXSDK extends this class and overrides each public method.
 */
package org.apache.weex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.View;
import android.widget.ScrollView;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Render calls store the template or URL and the size, then post the empty-page callbacks to the
 * main looper, where a destroy() that runs first drops them. Lifecycle, event and timing hooks do
 * nothing, and the adapter getters other than the image loader return null, while Weex hands each
 * of these to its bridge, modules and configured adapters.
 */
public class WXSDKInstance {

    public interface NestedInstanceInterceptor {
    }

    public interface OnInstanceVisibleListener {
    }

    private static int sInstanceId;

    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final String mInstanceId;
    private Context mContext;
    private IWXRenderListener mRenderListener;
    private IWXStatisticsListener mStatisticsListener;
    private RenderContainer mRenderContainer;
    private WXComponent mRootComp;
    private ScrollView mScrollView;
    private WXScrollView.WXScrollViewListener mScrollViewListener;
    private ComponentObserver mComponentObserver;
    private WXRenderStrategy mRenderStrategy;
    private String mBundleUrl;
    private String mTemplate;
    private int mWidth = -1;
    private int mHeight = -1;
    private int mInstanceViewPortWidth = 750;
    private int mMaxHiddenEmbedsNum = -1;
    private int mMaxDeepLayer;
    private boolean mTrackComponent;
    private boolean mLayerTypeEnabled;
    private boolean mNeedReLoad;
    private boolean mUseScroller;
    private boolean mPreRenderMode;
    private boolean mViewDisappear;
    private boolean mDestroyed;
    private final List<String> mLayerOverFlowListeners = new ArrayList<>();
    private final List<OnInstanceVisibleListener> mVisibleListeners = new ArrayList<>();
    private final List<OnWXScrollListener> mWXScrollListeners = new ArrayList<>();
    private final List<InstanceOnFireEventInterceptor> mFireEventInterceptors = new ArrayList<>();
    private final Map<String, String> mContainerInfo = new HashMap<>();
    private final Map<String, Serializable> mUserTrackParams = new HashMap<>();
    private final Map<Long, ContentBoxMeasurement> mContentBoxMeasurements = new HashMap<>();
    private final WXPerformance mWXPerformance = new WXPerformance();
    private final WXInstanceApm mApm = new WXInstanceApm();
    private final NativeInvokeHelper mNativeInvokeHelper = new NativeInvokeHelper();

    public WXSDKInstance(Context context) {
        mInstanceId = String.valueOf(++sInstanceId);
        init(context);
    }

    public void init(Context context) {
        mContext = context;
    }

    public List<String> getLayerOverFlowListeners() {
        return mLayerOverFlowListeners;
    }

    public void addLayerOverFlowListener(String s) {
        mLayerOverFlowListeners.add(s);
    }

    public void removeLayerOverFlowListener(String s) {
        mLayerOverFlowListeners.remove(s);
    }

    public void setUseSingleProcess(boolean b) {
    }

    public void setUseSandBox(boolean b) {
    }

    public int getMaxHiddenEmbedsNum() {
        return mMaxHiddenEmbedsNum;
    }

    public void setMaxHiddenEmbedsNum(int i) {
        mMaxHiddenEmbedsNum = i;
    }

    public void setRenderContainer(RenderContainer renderContainer) {
        mRenderContainer = renderContainer;
    }

    public boolean isTrackComponent() {
        return mTrackComponent;
    }

    public void setTrackComponent(boolean b) {
        mTrackComponent = b;
    }

    public boolean isLayerTypeEnabled() {
        return mLayerTypeEnabled;
    }

    public void enableLayerType(boolean b) {
        mLayerTypeEnabled = b;
    }

    public boolean isNeedValidate() {
        return false;
    }

    public boolean isNeedReLoad() {
        return mNeedReLoad;
    }

    public void setNeedLoad(boolean b) {
        mNeedReLoad = b;
    }

    public boolean isUseScroller() {
        return mUseScroller;
    }

    public void setUseScroller(boolean b) {
        mUseScroller = b;
    }

    public void setInstanceViewPortWidth(int i) {
        mInstanceViewPortWidth = i;
    }

    public int getInstanceViewPortWidth() {
        return mInstanceViewPortWidth;
    }

    public WXComponent getRootComponent() {
        return mRootComp;
    }

    public void setNestedInstanceInterceptor(NestedInstanceInterceptor interceptor) {
    }

    protected WXSDKInstance newNestedInstance() {
        return new WXSDKInstance(mContext);
    }

    public void addOnInstanceVisibleListener(OnInstanceVisibleListener onInstanceVisibleListener) {
        mVisibleListeners.add(onInstanceVisibleListener);
    }

    public void removeOnInstanceVisibleListener(OnInstanceVisibleListener onInstanceVisibleListener) {
        mVisibleListeners.remove(onInstanceVisibleListener);
    }

    public void setComponentObserver(ComponentObserver observer) {
        mComponentObserver = observer;
    }

    public ComponentObserver getComponentObserver() {
        return mComponentObserver;
    }

    public NativeInvokeHelper getNativeInvokeHelper() {
        return mNativeInvokeHelper;
    }

    public void setBizType(String category) {
    }

    public ScrollView getScrollView() {
        return mScrollView;
    }

    public void setRootScrollView(ScrollView rootScrollView) {
        mScrollView = rootScrollView;
    }

    public void registerScrollViewListener(WXScrollView.WXScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    public WXScrollView.WXScrollViewListener getScrollViewListener() {
        return mScrollViewListener;
    }

    public void setIWXUserTrackAdapter(IWXUserTrackAdapter wxUserTrackAdapter) {
    }

    public void setContainerInfo(String k, String v) {
        mContainerInfo.put(k, v);
    }

    public Map<String, String> getContainerInfo() {
        return mContainerInfo;
    }

    public void render(String template, Map<String, Object> options, String jsonInitData) {
        render(template, options, jsonInitData, WXRenderStrategy.APPEND_ASYNC);
    }

    public void render(String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        render(null, template, options, jsonInitData, flag);
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        render(pageName, template, options, jsonInitData, -1, -1, flag);
    }

    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData, int width, int height, WXRenderStrategy flag) {
        mTemplate = template;
        renderEmptyPage(width, height, flag);
    }

    public void render(String template) {
        render(template, -1, -1);
    }

    public void render(String template, int width, int height) {
        render(null, template, null, null, width, height, WXRenderStrategy.APPEND_ASYNC);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, int width, int height, WXRenderStrategy flag) {
        mBundleUrl = url;
        renderEmptyPage(width, height, flag);
    }

    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData, WXRenderStrategy flag) {
        renderByUrl(pageName, url, options, jsonInitData, -1, -1, flag);
    }

    /**
     * The page has no content: its container is handed to the listener, then the render is
     * reported done, both on the main thread as an asynchronous render does.
     */
    private void renderEmptyPage(final int width, final int height, WXRenderStrategy flag) {
        mRenderStrategy = flag;
        mWidth = width;
        mHeight = height;
        if (mRenderContainer == null) {
            mRenderContainer = new RenderContainer(mContext);
        }
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                if (mRenderListener != null) {
                    mRenderListener.onViewCreated(WXSDKInstance.this, mRenderContainer);
                }
                onCreateFinish();
                onRenderSuccess(width, height);
            }
        });
    }

    public void reloadPage(boolean forced) {
        renderEmptyPage(mWidth, mHeight, mRenderStrategy);
    }

    /**
     * The map is dropped before the refresh, and the String overload ignores its data too, while
     * Weex turns the map into JSON and sends it to the page.
     */
    public void refreshInstance(Map<String, Object> data) {
        refreshInstance((String) null);
    }

    public void refreshInstance(String jsonData) {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                onUpdateFinish();
                onRefreshSuccess(mWidth, mHeight);
            }
        });
    }

    public WXRenderStrategy getRenderStrategy() {
        return mRenderStrategy;
    }

    public Context getUIContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public Context getContext() {
        return mContext;
    }

    public int getWeexHeight() {
        return mHeight;
    }

    public int getWeexWidth() {
        return mWidth;
    }

    public IWXImgLoaderAdapter getImgLoaderAdapter() {
        InitConfig config = WXSDKEngine.getConfig();
        return config == null ? null : config.getImgAdapter();
    }

    /**
     * Always null in this stub, as are the URI, HTTP and WebSocket adapters below, while Weex
     * returns the adapters set up when the SDK was initialized.
     */
    public IDrawableLoader getDrawableLoader() {
        return null;
    }

    public URIAdapter getURIAdapter() {
        return null;
    }

    /**
     * Returns uri unchanged, while Weex passes it through the URI adapter's rewrite with this
     * instance and type.
     */
    public Uri rewriteUri(Uri uri, String type) {
        return uri;
    }

    public IWXHttpAdapter getWXHttpAdapter() {
        return null;
    }

    public IWXStatisticsListener getWXStatisticsListener() {
        return mStatisticsListener;
    }

    @Nullable
    public IWebSocketAdapter getWXWebSocketAdapter() {
        return null;
    }

    public void reloadImages() {
    }

    public boolean isPreRenderMode() {
        return mPreRenderMode;
    }

    public void setPreRenderMode(boolean preRenderMode) {
        mPreRenderMode = preRenderMode;
    }

    public void setContext(@NonNull Context context) {
        mContext = context;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        mRenderListener = listener;
    }

    /**
     * The listener is dropped, so it never hears of the activity's lifecycle, while Weex keeps it
     * and calls it from the onActivity methods below.
     */
    public void registerActivityStateListener(IWXActivityStateListener listener) {
    }

    public void registerStatisticsListener(IWXStatisticsListener statsLis) {
        mStatisticsListener = statsLis;
    }

    public void setRenderStartTime(long startTime) {
    }

    public void onActivityCreate() {
    }

    public void onActivityStart() {
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        destroy();
    }

    /**
     * Here this and onBackPressed always return false, so the host activity always handles back
     * itself, while Weex asks its listeners and the page and returns true when one of them
     * consumed the back press.
     */
    public boolean onActivityBack() {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Here this and onViewAppear only toggle the flag, while Weex also fires the view disappear
     * and appear events at the root component.
     */
    public void onViewDisappear() {
        mViewDisappear = true;
    }

    public boolean isViewDisAppear() {
        return mViewDisappear;
    }

    public void onViewAppear() {
        mViewDisappear = false;
    }

    public void onCreateFinish() {
    }

    public void onUpdateFinish() {
    }

    public void runOnUiThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mUiHandler.post(action);
        }
    }

    public void onRenderSuccess(int width, int height) {
        if (mRenderListener != null) {
            mRenderListener.onRenderSuccess(this, width, height);
        }
    }

    public void onRefreshSuccess(int width, int height) {
        if (mRenderListener != null) {
            mRenderListener.onRefreshSuccess(this, width, height);
        }
    }

    public void onChangeElement(WXComponent component, boolean isCreate) {
    }

    public void onRenderError(String errCode, String msg) {
        if (mRenderListener != null) {
            mRenderListener.onException(this, errCode, msg);
        }
    }

    public void onJSException(String errCode, String function, String exception) {
        if (mRenderListener != null) {
            mRenderListener.onException(this, errCode, function + exception);
        }
    }

    public void onLayoutChange(View v) {
    }

    public void firstScreenCreateInstanceTime(long start) {
    }

    public void callJsTime(long start) {
    }

    public void onComponentCreate(WXComponent component, long start) {
    }

    public void callActionAddElementTime(long start) {
    }

    public void onOldFsRenderTimeLogic() {
    }

    /**
     * Only marks the instance destroyed and drops two listeners, which stops render and refresh
     * callbacks still queued, while Weex also destroys the page in its JS engine and releases its
     * views.
     */
    public synchronized void destroy() {
        mDestroyed = true;
        mRenderListener = null;
        mStatisticsListener = null;
    }

    public boolean isDestroy() {
        return mDestroyed;
    }

    @Nullable
    public String getBundleUrl() {
        return mBundleUrl;
    }

    public View getRootView() {
        return mRenderContainer;
    }

    public View getContainerView() {
        return mRenderContainer;
    }

    public void setBundleUrl(String bundleUrl) {
        mBundleUrl = bundleUrl;
    }

    public void onRootCreated(WXComponent root) {
        mRootComp = root;
    }

    public void moveFixedView(View target) {
    }

    public void removeFixedView(View target) {
    }

    public int getRenderContainerPaddingLeft() {
        return mRenderContainer == null ? 0 : mRenderContainer.getPaddingLeft();
    }

    public int getRenderContainerPaddingTop() {
        return mRenderContainer == null ? 0 : mRenderContainer.getPaddingTop();
    }

    public synchronized List<OnWXScrollListener> getWXScrollListeners() {
        return mWXScrollListeners;
    }

    public synchronized void registerOnWXScrollListener(OnWXScrollListener onWXScrollListener) {
        mWXScrollListeners.add(onWXScrollListener);
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
    }

    public void fireEvent(String ref, String type, Map<String, Object> data, Map<String, Object> domChanges, List<Object> handlerArgs) {
    }

    public void fireEvent(String ref, String type, Map<String, Object> data, Map<String, Object> domChanges, List<Object> handlerArgs, EventResult eventResult) {
    }

    public void fireEvent(String ref, String type, Map<String, Object> data, Map<String, Object> domChanges) {
    }

    public void fireEvent(String ref, String type, Map<String, Object> data) {
    }

    public void fireEvent(String ref, String type) {
    }

    protected void addEventListener(String ref, String event) {
    }

    protected void removeEventListener(String ref, String event) {
    }

    protected void removeEventListener(String ref) {
    }

    public void fireModuleEvent(String moduleStr, WXModule module, Map<String, Object> params) {
    }

    /**
     * Always false in this stub, while Weex checks whether the page registered the event on that
     * module.
     */
    public boolean checkModuleEventRegistered(String event, WXModule module) {
        return false;
    }

    public WXPerformance getWXPerformance() {
        return mWXPerformance;
    }

    public WXInstanceApm getApmForInstance() {
        return mApm;
    }

    public Map<String, Serializable> getUserTrackParams() {
        return mUserTrackParams;
    }

    public void addUserTrackParameter(String name, Serializable value) {
        mUserTrackParams.put(name, value);
    }

    public void clearUserTrackParameters() {
        mUserTrackParams.clear();
    }

    public void removeUserTrackParameter(String name) {
        mUserTrackParams.remove(name);
    }

    public int getMaxDeepLayer() {
        return mMaxDeepLayer;
    }

    public void setMaxDeepLayer(int maxDeepLayer) {
        mMaxDeepLayer = maxDeepLayer;
    }

    public void setMaxDomDeep(int maxDomDeep) {
    }

    public void onHttpStart() {
    }

    public String getTemplateInfo() {
        return mTemplate == null ? "template is null!" : "template length:" + mTemplate.length();
    }

    public boolean isContentMd5Match() {
        return true;
    }

    public String getTemplate() {
        return mTemplate;
    }

    public void setTemplate(String template) {
        mTemplate = template;
    }

    public void OnVSync() {
    }

    public void addContentBoxMeasurement(long renderObject, ContentBoxMeasurement contentBoxMeasurement) {
        mContentBoxMeasurements.put(renderObject, contentBoxMeasurement);
    }

    public ContentBoxMeasurement getContentBoxMeasurement(long renderObject) {
        return mContentBoxMeasurements.get(renderObject);
    }

    public List<InstanceOnFireEventInterceptor> getInstanceOnFireEventInterceptorList() {
        return mFireEventInterceptors;
    }

    public void addInstanceOnFireEventInterceptor(InstanceOnFireEventInterceptor interceptor) {
        mFireEventInterceptors.add(interceptor);
    }
}
