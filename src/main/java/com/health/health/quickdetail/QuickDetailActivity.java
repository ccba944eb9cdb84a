/*
 * Shows a remote consultation page in one WebView and reshapes the page with an injected script
 * after each load. onViewCreated sets up the status bar and keyboard, creates the presenter,
 * configures the WebView, then calls showLoading before loadUrl so the indicator covers the first
 * request. The WebViewClient's onPageFinished hides the indicator and runs jsStr in the page.
 * onDestroy stops and destroys the WebView before the superclass teardown, then releases the
 * presenter. initWebView dereferences mWbContent, so the view binding must already have filled it.
 */
package com.health.health.quickdetail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.health.health.R;
import com.health.health.R2;
import com.pridenia.ui.activity.BaseActivity;

/**
 * Registers the screen with ARouter under this path, so other modules can open it by the path
 * string alone.
 */
@Route(path = "/health/quickDetail", name = "快速问诊")
public class QuickDetailActivity extends BaseActivity implements QuickDetailContract.View {
    private static final String TAG = "QuickDetailActivity";
    /**
     * Filled by QuickDetailActivity_ViewBinding with the view whose id is wb_content, and set back
     * to null on unbind.
     */
    @BindView(R2.id.wb_content)
    WebView mWbContent;

    /**
     * Created in initPresenter and released in onDestroy. It stays null if the activity is torn
     * down before initialize runs.
     */
    private QuickDetailPresenter mPresenter;
    /**
     * Runs every 100 ms for as long as the page stays open, so elements that render after load are
     * also handled. It hides the first header and footer found by class name, replaces the text of
     * the first declare_content element, and removes a fixed substring from every question title.
     * Each [0] lookup that finds nothing throws inside that tick, so the later steps wait for the
     * next tick.
     */
    String jsStr = "setInterval(()=>{document.getElementsByClassName('k-header')[0]" +
            ".style.display='none';" +
            "document.getElementsByClassName('kfz-footer')[0].style.display='none';" +
            "document.getElementsByClassName('declare_content')[0]" +
            ".textContent=" +
            "decodeURIComponent(" +
            "'%e5%a3%b0%e6%98%8e%ef%bc%9aAI%e5%92%a8%e8%af%a2%e4%b8%8d%e8%83%bd%e4%bb%a3%e6%9b%bf%e7%ba%bf%e4%b8%8b%e6%89%a7%e4%b8%9a%e5%8c%bb%e7%94%9f%e7%9a%84%e8%af%8a%e7%96%97%ef%bc%8c%e4%bb%a5%e4%b8%8b%e7%bb%93%e6%9e%9c%e5%8f%aa%e8%83%bd%e4%bd%9c%e4%b8%ba%e5%bb%ba%e8%ae%ae%e3%80%82');" +
            "for (let title of document.getElementsByClassName('znxy-questions-title-view-title')){title.textContent=" +
            "title.textContent.replace(decodeURIComponent('%e5%b7%a6%e6%89%8b'),'')};" +
            "},100);";

    @Override
    protected int getContentViewId() {
        return R.layout.health_activity_quickdetail;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        // Sets a white status bar with dark icons and does not pad the content for system windows.
        // The window is resized while the soft keyboard is up. The keyboard listener is empty.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                })
                .init();
        // The presenter and the WebView settings must exist before loadUrl, because the clients
        // set in initWebView only apply to loads started after them.
        initialize();
        initWebView();
        showLoading();
        // The query string passes the app_id parameter that the remote page expects.
        mWbContent.loadUrl("https://robot-lib-achieve.zuoshouyisheng.com/?app_id=YOUR_APP_ID");
    }

    @Override
    protected void onDestroy() {
        // Guards against the binding never having filled the field.
        if (mWbContent != null) {
            mWbContent.stopLoading();
            // Stopping first ends any pending load, and destroy then frees the WebView's native
            // resources before the activity itself is torn down.
            mWbContent.destroy();
        }
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {
        initPresenter();
    }

    private void initPresenter() {
        this.mPresenter = new QuickDetailPresenter(this);
        this.mPresenter.init();
    }

    /**
     * Must run before the first loadUrl, because scripting, storage and cache settings apply only
     * to loads that start afterwards.
     */
    void initWebView() {
        mWbContent.setHorizontalScrollBarEnabled(false);//水平不显示
        mWbContent.setVerticalScrollBarEnabled(false); //垂直不显示
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every finished page, including redirects and later in-page navigations.
                // hideLoading therefore can run many times for one showLoading.
                hideLoading();
                // A javascript: URL runs jsStr inside the page that just finished, which starts a
                // fresh 100 ms timer for that document.
                mWbContent.loadUrl("javascript:" + jsStr);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Any HTTP authentication challenge is refused without a prompt, so the protected
                // resource fails to load.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            // Leaves navigation to the default behaviour, so links open inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }


        };

        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

        };
        mWbContent.setWebViewClient(mWebViewClient);
        mWbContent.setWebChromeClient(mWebChromeClient);
        // DOM storage, together with the JavaScript switch just below, is what lets the page and
        // the injected jsStr run.
        mWbContent.getSettings().setDomStorageEnabled(true);
        //允许JavaScript执行
        mWbContent.getSettings().setJavaScriptEnabled(true);
        //支持插件
        mWbContent.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Lets page scripts call window.open without a user gesture.
        mWbContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //设置为使用webview推荐的窗口
        mWbContent.getSettings().setUseWideViewPort(true);
        mWbContent.getSettings().setAllowFileAccess(true);
        // Wipes the cache, including files on disk. With LOAD_NO_CACHE below, every load goes to
        // the network.
        mWbContent.clearCache(true);
        //设置背景色
        mWbContent.setBackgroundColor(Color.argb(0, 0, 0, 0));
        //设置缓存模式
        mWbContent.getSettings().setCacheMode(mWbContent.getSettings().LOAD_NO_CACHE);
        // Takes focus so keyboard input reaches the page.
        mWbContent.requestFocus();
/*
设置在 5.0 以上，以兼容模式处理 https 中的 http 资源（不允许 http 脚本）。
Android 5.0 以上默认不支持 Mixed Content(https 中调用 http)，
因为 Android 5.0 之前默认所有链接都可以调用的，是以这里需要判断一下。
 */
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page load some http subresources, as described in
            // the comment above.
            mWbContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }
}
