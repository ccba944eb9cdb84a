/*
 * Implements every OnPageListener callback with no effect, so callers can subclass it and override
 * only the events they need.
 */
package com.pridenia.webview.core;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class SimpleOnPageListener implements EWebView.OnPageListener {

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // Returning false makes EWebViewImpl fall back to the default WebViewClient result, so the
        // URL loads normally.
        return false;
    }

    @Override
    public void onPageLoadStart() {

    }

    @Override
    public void onPageLoadComplete() {

    }

    @Override
    public void onLocalJSInject() {

    }

    @Override
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {

    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning false signals that filePathCallback will not be invoked by this listener.
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {

    }
}
