/*
 * Shows a web page introducing the e-card in a WebView. onViewCreated creates the presenter,
 * configures the WebView and only then loads the page, so every setting applies to the first load.
 * The WebView is set to fetch the page from the network each time, run scripts and keep DOM
 * storage, and it declines HTTP authentication.
 */
package com.health.health.ecard;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.api.EwalletActivateApi;
import com.pridenia.ui.fragment.BaseFragment;

public class ECardIntroFragment extends BaseFragment implements ECardContract.View {

    private static final String TAG = "ECardIntroFragment";
    @BindView(R2.id.web_intro)
    WebView mWebIntro;
    private ECardContract.Presenter mPresenter;

    @Override
    protected int getContentViewId() {
        return R.layout.health_fragment_ecard_intro;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
        // Settings are applied before loadUrl; loading first would fetch the page with default
        // settings such as JavaScript off.
        initWebView();
        String url = "https://h5.ecard.example/ecard-introduction.html";
        mWebIntro.loadUrl(url);
    }

    void initWebView() {
        mWebIntro.setHorizontalScrollBarEnabled(false);//水平不显示
        mWebIntro.setVerticalScrollBarEnabled(false); //垂直不显示
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Delegating to the base class leaves navigation inside this WebView rather than
                // handing links to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            }

            @Override
            public void onReceivedHttpAuthRequest(
                    WebView view, HttpAuthHandler handler, String host, String realm) {
                // Cancelling makes a page that asks for HTTP authentication fail to load instead
                // of prompting for credentials.
                handler.cancel();
            }
        };
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

        };
        mWebIntro.setWebViewClient(webViewClient);
        mWebIntro.setWebChromeClient(webChromeClient);
        mWebIntro.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能
        mWebIntro.getSettings().setJavaScriptEnabled(true); //开启 JavaScript 支持
        mWebIntro.getSettings().setPluginState(WebSettings.PluginState.ON); // 支持插件
        mWebIntro.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        mWebIntro.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebIntro.getSettings().setAllowFileAccess(true); // 设置可以访问文件
        // Together with LOAD_NO_CACHE below, this drops stored copies so the page is fetched from
        // the network on each load.
        mWebIntro.clearCache(true);
        // All channels zero give a fully transparent background, letting the fragment's own
        // background show behind the page.
        mWebIntro.setBackgroundColor(Color.argb(0, 0, 0, 0));

        //设置 缓存模式
        mWebIntro.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebIntro.requestFocus();

        // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page load
        // some insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebIntro.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    private void initialize() {

        initPresenter();
    }

    private void initPresenter() {
        mPresenter = new ECardPresenter(this);
        mPresenter.init();
    }

    @Override
    public void getActivateSuc(EwalletActivateApi.Entity entity) {

    }
}
