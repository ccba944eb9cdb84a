/*
 * Shows one health-knowledge article in a WebView. The routed extra supplies healthId, and
 * onViewCreated builds the presenter, configures the WebView, then asks the presenter for that
 * record. The presenter answers through getHealthDetailSuc, which loads the record's mobile URL. A
 * loading indicator is shown before that load and hidden when the page finishes. Configuring the
 * WebView before the request means every setting is in place before any URL can load.
 */
package com.health.health.healthdetail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.health.health.R;
import com.health.health.R2;
import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.ui.activity.BaseActivity;

/**
 * 健康知识详情页面.
 */
@Route(path = "/health/healthDetail",name = "健康咨询详情页面")
public class HealthDetailActivity extends BaseActivity implements healthDetailContract.View {
  private static final String TAG = HealthDetailActivity.class.getSimpleName();

  /**
   * Filled from the "healthDetailId" extra when the injector runs. Without the extra it stays at
   * its default of 0.
   */
  @Autowired(name = "healthDetailId")
  public long healthId;

  private HealthDetailPresenter mPresenter;
  @BindView(R2.id.wb_content)
  WebView mWbContent;


  @Override protected int getContentViewId() {
    return R.layout.health_activity_healthdetail;
  }

  @Override protected void onViewCreated(Bundle savedInstanceState) {
    super.onViewCreated(savedInstanceState);
    initialize();
    initWebView();
    // Runs last so the presenter and the configured WebView both exist before any result can come
    // back.
    mPresenter.getHealthDetail(healthId);
  }

  @Override protected void onDestroy() {
    // The WebView is stopped and destroyed before super.onDestroy, while the view is still
    // attached. The null check covers a view that was never bound.
    if (mWbContent != null) {
      mWbContent.stopLoading();
      mWbContent.destroy();
    }
    super.onDestroy();
    // The null check covers an activity torn down before onViewCreated created the presenter.
    if (null != mPresenter) mPresenter.destroy();
  }

  private void initialize() {
    initPresenter();
  }

  private void initPresenter() {
    mPresenter = new HealthDetailPresenter(this);
    mPresenter.init();
  }




  @Override public void getHealthDetailSuc(HealthKnowledgeData data) {
      // TextUtils.isEmpty is true for both null and "", so a record without a mobile URL loads
      // nothing and shows no loading.
      if(!TextUtils.isEmpty(data.getMobile_url())){
          // Paired with hideLoading in onPageFinished below.
          showLoading();
          mWbContent.loadUrl(data.getMobile_url());
      }
  }

  void initWebView(){
      mWbContent.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
      mWbContent.setVerticalScrollBarEnabled(false);//垂直不显示滚动条

      WebViewClient webViewClient = new WebViewClient() {
          @Override
          public void onPageStarted(WebView view, String url, Bitmap favicon) {

          }

          @Override
          public void onPageFinished(WebView view, String url) {
              hideLoading();
          }

          @Override
          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
              return super.shouldOverrideUrlLoading(view, request);
          }

          @Override
          public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
          }
          @Override
          public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
              // Declines every HTTP authentication challenge, so pages that require credentials
              // are not shown.
              handler.cancel();
          }
      };

      WebChromeClient webChromeClient = new WebChromeClient(){
          @Override
          public void onProgressChanged(WebView view, int newProgress) {
          }

      };

      mWbContent.setWebViewClient(webViewClient);
      mWbContent.setWebChromeClient(webChromeClient);

      mWbContent.getSettings().setDomStorageEnabled(true);
      mWbContent.getSettings().setJavaScriptEnabled(true);
      mWbContent.getSettings().setPluginState(WebSettings.PluginState.ON);
      mWbContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

      mWbContent.getSettings().setUseWideViewPort(true);
      mWbContent.getSettings().setAllowFileAccess(false);
      // Clearing the cache here and setting LOAD_NO_CACHE below make each load fetch the page from
      // the network.
      mWbContent.clearCache(true);
      // A transparent background lets the activity's own background show until the page paints.
      mWbContent.setBackgroundColor(Color.argb(0, 0, 0, 0));
      mWbContent.getSettings().setCacheMode(mWbContent.getSettings().LOAD_NO_CACHE);
      mWbContent.requestFocus();
      // setMixedContentMode exists only from API 21. Compatibility mode lets an HTTPS page load
      // some HTTP subresources.
      if (Build.VERSION.SDK_INT >= 21) {
          mWbContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }

  }
}
