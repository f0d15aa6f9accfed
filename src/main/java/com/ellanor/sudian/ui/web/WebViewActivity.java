package com.ellanor.sudian.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.progressweb.ProgressView;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.Observable;

/**
 * 应用内网页：url为地址，标题取url里的title参数(没有时用网页标题)；
 * 网页里的 sudian:// 链接走 SDJumpUtil.goWhere；backTarget为1时返回到首页
 */
public class WebViewActivity extends BaseLangActivity {

    private ProgressView pb_progress;
    private WebView webView;
    private String url;
    private String title;
    /**
     * Read from the "backTarget" extra with a default of 0; only the value 1 changes what goBack
     * does.
     */
    private int backTarget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        pb_progress = findViewById(R.id.pb_progress);
        FrameLayout fl_content = findViewById(R.id.fl_content);
        // The WebView is created here rather than in the layout, and it is added to fill
        // fl_content; onDestroy destroys it.
        webView = new WebView(this);
        fl_content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return overrideUrl(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_progress.setProgress(newProgress);
                // The bar hides at 100 and shows again when a new load reports less, for example
                // after following a link.
                pb_progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title taken from the url always wins; the page title is used only when that
                // title was empty.
                if (BBCUtil.isEmpty(title) && !BBCUtil.isEmpty(pageTitle)) {
                    initTitleBar(true, pageTitle);
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        backTarget = intent.getIntExtra("backTarget", 0);
        // The title is set from the url before loadUrl, so onReceivedTitle can already tell
        // whether one was given.
        title = BBCUtil.urlDecode(BBCUtil.getUrlParma(url, "title"));
        initTitleBar(true, BBCUtil.getString(title));
        // With no url the page stays blank, but the activity still opens with its title bar.
        if (!BBCUtil.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * 网页里的链接：app内链接走goWhere，http继续在网页里打开，其他(电话、其他app)交给系统
     */
    private boolean overrideUrl(String link) {
        if (BBCUtil.isEmpty(link)) {
            return false;
        }
        // Returning true stops the WebView from loading the link itself, and false lets it load in
        // place. For example, "tel:123" passes both prefix checks and is handed to ACTION_VIEW.
        if (link.startsWith("sudian://")) {
            SDJumpUtil.goWhere(this, link);
            return true;
        }
        // The "http" prefix also matches https links.
        if (link.startsWith("http")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            ActivityUtil.getInstance().start(this, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    protected void goBack() {
        // History comes first. For example, after following two links, two back presses return to
        // the first page before the activity itself reacts.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (backTarget == 1) {
            SDJumpUtil.goHomeActivity(this, 0);
        } else {
            super.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
