/*
 * Shows a title bar and a WebView that renders either a remote page from url or an HTML string
 * from urlData, both taken from the launch extras. onViewCreated configures the WebView through
 * initWebView before loading anything, so the client and settings apply to the first page. A
 * loading indicator is shown for URL loads and cleared in the client's onPageFinished. onDestroy
 * stops and destroys the WebView before the base class tears down.
 */
package com.health.home.common;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.health.home.R;
import com.health.home.R2;
import com.pridenia.ui.activity.BaseActivity;
import com.pridenia.ui.titlebar.CommonTitleBar;

@Route(path = "/home/commentWeb", name = "公共webView")
public class CommonWebActivity extends BaseActivity {

    /**
     * These fields stay public and non-final because the generated injector assigns them directly.
     */
    @Autowired(name = "title")
    public String title;
    // 网页加载地址
    @Autowired(name = "url")
    public String url;
    // html编辑器
    @Autowired(name = "urlData")
    public String urlData;

    @BindView(R2.id.common_title_bar)
    CommonTitleBar mCommonTitleBar;
    @BindView(R2.id.wb_content)
    WebView mWbContent;

    @Override
    protected int getContentViewId() {
        return R.layout.home_activity_commonweb;
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        // Runs before any load so the client, JavaScript and cache settings are in place for the
        // first request; it also reads url for the text-zoom check.
        initWebView();
        mCommonTitleBar.getCenterTextView().setText(title);
        // If both url and urlData are non-empty, both load in turn and the later HTML load
        // replaces the page; if both are empty the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            showLoading();
            mWbContent.loadUrl(url);
        }
        if (!TextUtils.isEmpty(urlData)) {
            // With a null base URL the HTML string has no host of its own, so relative links in it
            // have nothing to resolve against.
            mWbContent.loadDataWithBaseURL(null, urlData, "text/html", "utf-8", null);
        }
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("JavascriptInterface")
    void initWebView() {
        // 去除滚动条
        mWbContent.setHorizontalScrollBarEnabled(false);
        mWbContent.setVerticalScrollBarEnabled(true);
        WebViewClient client = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears the indicator shown before loadUrl; it also runs after an urlData load,
                // where none was shown.
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default returns false, so clicked links load inside this WebView rather than
                // going to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Cancelling refuses every HTTP authentication challenge, so pages behind basic
                // auth fail to load here.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }
        };

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        };

        mWbContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWbContent.getSettings().setLoadWithOverviewMode(true);
        mWbContent.setWebViewClient(client);
        mWbContent.setWebChromeClient(chromeClient);
        mWbContent.getSettings().setDomStorageEnabled(true);
        // 开启 JavaScript支持
        mWbContent.getSettings().setJavaScriptEnabled(true);
        // 设置可以支持缩放
        mWbContent.getSettings().setSupportZoom(true);
        // Only this exact URL string gets 170 percent text zoom; any other address, even with a
        // query string added, keeps the default size.
        if(TextUtils.equals(url,"https://h5.health-app.example/service-agreement.html")){
            mWbContent.getSettings().setTextZoom(170);
        }

        mWbContent.getSettings().setPluginState(WebSettings.PluginState.ON);

        // 是否可以打开窗口
        mWbContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 设置这个属性能够把html中meta属性的值读出来
        // 用于适配自适应手机屏幕
        mWbContent.getSettings().setUseWideViewPort(true);
        // File access is off in all three forms, so pages cannot read file: URLs even with
        // JavaScript on.
        mWbContent.getSettings().setAllowFileAccess(false);
        mWbContent.getSettings().setAllowFileAccessFromFileURLs(false);
        mWbContent.getSettings().setAllowUniversalAccessFromFileURLs(false);

        // 不使用缓存
        mWbContent.clearCache(true);
        // Alpha 0 makes the WebView transparent, so the activity background shows behind and
        // around the page.
        mWbContent.setBackgroundColor(Color.argb(0, 0, 0, 0));
        // Together with clearCache(true) above, pages are fetched from the network each time
        // rather than from the cache.
        mWbContent.getSettings().setCacheMode(mWbContent.getSettings().LOAD_NO_CACHE);
        mWbContent.requestFocus();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources; the setting
            // exists only from Lollipop, hence the version check.
            mWbContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    @Override
    protected void onDestroy() {
        if (mWbContent != null) {
            // Releasing the WebView before super.onDestroy happens while the activity is still
            // intact; the null check covers a view that was never bound.
            mWbContent.stopLoading();
            mWbContent.destroy();
        }
        super.onDestroy();
    }
}
