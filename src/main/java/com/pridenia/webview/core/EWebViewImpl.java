/*
 * Hosts a WebView and runs the native side of a JavaScript bridge whose messages arrive as browser
 * console output. Console messages flow from onConsoleMessage into handleConsoleLog. A
 * bridge-loaded marker injects the engine's local script, a generic scheme message triggers a
 * queue fetch, and the returned queue is parsed into tasks. Those tasks are dispatched to
 * callbacks looked up by handler name in mTaskMap, and each callback answers through the
 * PublishSubject it receives. Default tasks are registered at construction and UI tasks only once
 * attachBaseView supplies a BaseView. destroy must be the last call because it releases the
 * WebView.
 */
package com.pridenia.webview.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;
import com.pridenia.core.CoreConfig;
import com.pridenia.core.http.api.ApiExecutor;
import com.pridenia.core.http.api.ApiSubscriber;
import com.pridenia.core.http.core.HttpDataSource;
import com.pridenia.core.http.core.exception.StatusCodeException;
import com.pridenia.core.log.ELog;
import com.pridenia.ui.mvp.BaseView;
import com.pridenia.webview.EWebViewEngine;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.HttpProxyGetApi;
import com.pridenia.webview.core.data.HttpProxyPostApi;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;
import com.pridenia.webview.core.data.TaskWrapper;
import com.pridenia.webview.core.exception.TaskException;
import com.pridenia.webview.core.util.EWebViewUtil;
import com.pridenia.webview.core.util.OnTaskCallBack;
import com.pridenia.webview.task.device.FetchUserInfoTask;
import com.pridenia.webview.task.device.ForceLogoutTask;
import com.pridenia.webview.task.device.GetDeviceInfo;
import com.pridenia.webview.task.device.HttpProxyTask;
import com.pridenia.webview.task.navigator.SetNaviJSBackTask;
import com.pridenia.webview.task.notification.HideLoadingTask;
import com.pridenia.webview.task.notification.ShowLoadingTask;
import com.pridenia.webview.task.notification.ShowToastTask;
import com.pridenia.webview.task.statistic.StatisticTask;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Response;

public class EWebViewImpl implements EWebView {
    private final static String TAG = "EWebViewImpl";
    private Context mContext;
    private WebView mWebView;
    /**
     * Maps each task name from EWebViewUtil.getTaskName to the task class and callback;
     * handleReturnData looks up incoming handlerName values here.
     */
    private HashMap<String, TaskWrapper> mTaskMap = new HashMap<>();
    /**
     * Collects the subject of every task created in handleReturnData; entries are only removed
     * when destroy clears the list.
     */
    private ArrayList<PublishSubject> mTaskSubjectArray = new ArrayList<>();
    private OnPageListener mOnPageListener;
    private BaseView mBaseView;
    /**
     * True from the first onPageStarted until an error callback or the bridge-loaded marker resets
     * it, so onPageLoadStart fires once per load cycle even if onPageStarted is called again
     * before the reset.
     */
    private boolean isPageLoading;
    /**
     * Holds the disposable of each created task so destroy can dispose them all together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Pending back-press subjects from SetNaviJSBackTask, keyed by the page URL at registration
     * time; interceptBackPressed consumes at most one per URL.
     */
    private HashMap<String, PublishSubject<ParamsOut>> mNaviJsBackMap = new HashMap<>();

    public EWebViewImpl(Context context) {
        mContext = context;
        // mContext must be assigned before initialize, because initWebView reads it to set the app
        // cache path.
        initialize(mContext);
    }

    private void initialize(Context context) {
        mWebView = new WebView(context);
        initWebView(mWebView);
        // Default tasks are registered here, so a later registerTask with the same task name
        // replaces them.
        registerDefaultTask();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Javascript must be enbaled
        webSettings.setJavaScriptEnabled(true);
        // Cache mode
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Access
        if (Build.VERSION.SDK_INT >= 16) {
            // The two file-URL access setters only exist from API 16, hence the version guard.
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
        }
        // This is a static call, so it turns off remote debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
        // Layout
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // UserAgent
        String drtString = webSettings.getUserAgentString();
        // Appends the HTTP client's user agent after the system one, separated by a space, e.g.
        // "<system UA> <app UA>".
        drtString += " " + HttpDataSource.getInstance().getUserAgent();
        webSettings.setUserAgentString(drtString);

        // remove accessibility
        webView.removeJavascriptInterface("accessibility");
        // Removes these named JavaScript interfaces from the page's scope.
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        // store
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        // for old js
        webSettings.setAppCacheEnabled(true);
        // Uses the cache directory of mContext, which the constructor has already set.
        webSettings.setAppCachePath(mContext.getCacheDir()
                .getAbsolutePath());
        // The WebView stores neither form data nor passwords.
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        // Both clients read mOnPageListener at each callback, so setOnPageListener may be called
        // at any time after construction.
        initWebViewChromeClient(webView);
        initWebViewClient(webView);
    }


    private void initWebViewChromeClient(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Fires onPageLoadComplete each time progress reports 100; unlike onPageLoadStart,
                // it is not guarded by isPageLoading.
                if (newProgress == 100) {
                    if (mOnPageListener != null) {
                        mOnPageListener.onPageLoadComplete();
                    }
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Bridge messages are consumed here, and returning true keeps them out of the log
                // below; every other message is logged and passed to the default handler.
                if (handleConsoleLog(consoleMessage)) {
                    return true;
                }
                ELog.i(TAG, String.format("[%s] sourceID: %s lineNumber: %s message: %s",
                        consoleMessage.messageLevel(), consoleMessage.sourceId(),
                        consoleMessage.lineNumber(), consoleMessage.message()));
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onShowFileChooser(final WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The listener decides whether the chooser is shown; without a listener, the
                // default WebChromeClient result applies.
                if (mOnPageListener != null) {
                    return mOnPageListener.onShowFileChooser(view, filePathCallback, fileChooserParams);
                } else {
                    return super.onShowFileChooser(view, filePathCallback, fileChooserParams);
                }
            }

            // Declared without @Override; when a listener is set, it forwards this single-Uri
            // chooser call to it, and otherwise it does nothing.
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                if (mOnPageListener != null) {
                    mOnPageListener.openFileChooser(uploadFile, acceptType, capture);
                }
            }
        });
    }

    private void initWebViewClient(WebView webView) {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The listener gets the first say, and true cancels the load; otherwise the
                // default WebViewClient result is returned.
                if (mOnPageListener != null) {
                    if (mOnPageListener.shouldOverrideUrlLoading(url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!isPageLoading) {
                    isPageLoading = true;
                    if (mOnPageListener != null) {
                        mOnPageListener.onPageLoadStart();
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                ELog.e(TAG, String.format("onReceivedSslError : error = %s", error));
                // Resetting the flag on an error lets the next onPageStarted report a fresh load
                // start.
                isPageLoading = false;
                if (mOnPageListener != null) {
                    mOnPageListener.onReceivedSslError(handler, error);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                ELog.e(TAG, String.format("onReceivedError : code = %s | des = %s | url = %s", errorCode, description, failingUrl));
                isPageLoading = false;
                if (mOnPageListener != null) {
                    mOnPageListener.onReceivedError(errorCode, description, failingUrl);
                }
            }
        });
    }

    /**
     * Loads whatever URL EWebViewEngine supplies as the local script; it is called once for each
     * bridge-loaded marker.
     */
    private void loadLocalJSFile() {
        mWebView.loadUrl(EWebViewEngine.getInstance().getLocalJS());
        ELog.i(TAG, "load local js file");
    }


    private boolean handleConsoleLog(ConsoleMessage consoleMessage) {
        String url;
        try {
            url = URLDecoder.decode(consoleMessage.message(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ELog.e(TAG, String.format("handleUrl failed: %s", e.getMessage()));
            // The fallback uses the platform default charset for decoding.
            url = URLDecoder.decode(consoleMessage.message());
        } catch (Throwable e) {
            // Any other failure, such as an IllegalArgumentException from a malformed % escape,
            // makes the message count as ordinary console output.
            return false;
        }
        ELog.d(TAG, String.format("handle Console Log : %s", url));
        // The bridge-loaded marker is compared against the raw, undecoded message, whereas the
        // prefix checks below use the decoded text.
        if (consoleMessage.message().equals(EWebViewConstants.JS_BRIDGE_LOADED)) {
            handlePageLoaded();
        } else {
            if (url.startsWith(EWebViewConstants.RETURN_DATA)) {
                handleReturnData(url);
            } else if (url.startsWith(EWebViewConstants.URL_SCHEME)) {
                fetchQueue();
            } else {
                return false;
            }
        }
        return true;
    }


    /**
     * Injects the local script, ends the current loading cycle, then tells the listener that the
     * injection was requested.
     */
    private void handlePageLoaded() {
        loadLocalJSFile();
        isPageLoading = false;
        if (mOnPageListener != null) {
            mOnPageListener.onLocalJSInject();
        }
    }

    /**
     * Any result arrives as a later console message, which handleConsoleLog routes by prefix.
     */
    private void fetchQueue() {
        loadUrl(EWebViewConstants.JS_FETCH_QUEUE);
    }

    /**
     * Parses the rest of the text as a JSON array of message objects. For each object whose
     * handlerName is registered with a non-null callback, it builds a task through
     * EWebViewUtil.createTask, tracks the task's disposable and subject, then passes the request
     * and subject to the callback. Objects with no handlerName or an unknown name are skipped. A
     * non-object element or invalid JSON throws JSONException, which is logged and stops
     * processing of the remaining elements.
     */
    private void handleReturnData(String url) {
        String queueMessage = getData(url);
        if (TextUtils.isEmpty(queueMessage)) {
            ELog.w(TAG, "fetch queue get nothing");
        } else {
            try {
                JSONArray array = new JSONArray(queueMessage);
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    if (array.getJSONObject(i).has(EWebViewConstants.HANDLER_NAME)) {
                        String s = array.getJSONObject(i).getString(EWebViewConstants.HANDLER_NAME);
                        if (mTaskMap.containsKey(s)) {
                            OnTaskCallBack taskCallBack = mTaskMap.get(s).getCallBack();
                            if (taskCallBack != null) {
                                BaseTask task = EWebViewUtil.createTask(
                                        array.getJSONObject(i).toString(), this,
                                        mTaskMap.get(s).getTaskClass());
                                mCompositeDisposable.add(task.getDisposable());
                                mTaskSubjectArray.add(task.getSubject());
                                taskCallBack.onReceive(task.getTaskRequest(), task.getSubject());
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                ELog.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * String.replace removes every occurrence of the fetch-queue prefix, not only a leading one;
     * text that starts with RETURN_DATA but lacks this full prefix is left unchanged and then
     * fails JSON parsing.
     */
    private String getData(String url) {
        return url.replace(EWebViewConstants.JS_RETURN_FETCH_QUEUE, "");
    }

    /**
     * Registers handlers that need no BaseView; each one except SetNaviJSBackTask emits a single
     * response and completes its subject, either at once or when its request finishes.
     */
    private void registerDefaultTask() {

        registerTask(FetchUserInfoTask.class,
                new OnTaskCallBack<TaskReq<ParamsIn>, FetchUserInfoTask.Resp>() {
                    @Override
                    public void onReceive(TaskReq<ParamsIn> request, PublishSubject<FetchUserInfoTask.Resp> subject) {
                        // Fills the response from HttpDataSource's current token, locale, client
                        // type and platform, plus the configured HTTP host.
                        subject.onNext(new FetchUserInfoTask.Resp(
                                HttpDataSource.getInstance().getToken(),
                                CoreConfig.getHttpHost(),
                                HttpDataSource.getInstance().getLocale(),
                                null, "", "",
                                HttpDataSource.getInstance().getClientType(),
                                HttpDataSource.getInstance().getPlatform()));
                        subject.onComplete();
                    }
                });

        registerTask(SetNaviJSBackTask.class,
                new OnTaskCallBack<TaskReq<ParamsIn>, ParamsOut>() {
                    @Override
                    public void onReceive(TaskReq<ParamsIn> request, PublishSubject<ParamsOut> subject) {
                        // The subject is stored rather than completed, so the page gets its answer
                        // only when interceptBackPressed later finds this page URL.
                        mNaviJsBackMap.put(getPageUrl(), subject);
                    }
                });

        registerTask(HttpProxyTask.class,
                new OnTaskCallBack<TaskReq<HttpProxyTask.Req>, HttpProxyTask.Resp>() {
                    @Override
                    public void onReceive(TaskReq<HttpProxyTask.Req> request, final PublishSubject<HttpProxyTask.Resp> subject) {
                        Flowable flowable;

                        // Chooses the POST API when the request asks for it and GET otherwise; the
                        // body is passed only for POST.
                        if (request.getData().isPost()) {
                            flowable = new HttpProxyPostApi(request.getData().getUrl(),
                                    request.getData().getBody(),
                                    request.getData().getHeaders()).build();
                        } else {
                            flowable = new HttpProxyGetApi(request.getData().getUrl(),
                                    request.getData().getHeaders()).build();
                        }

                        ApiSubscriber<Response<JsonObject>> subscriber = new ApiSubscriber<Response<JsonObject>>() {
                            @Override
                            public void onNext(Response<JsonObject> jsonObjectResponse) {
                                HashMap<String, String> headers = new HashMap<String, String>();
                                // Copies each header name into a map; for a name sent more than
                                // once, Headers.get keeps only the last value.
                                for (String name : jsonObjectResponse.headers().names()) {
                                    headers.put(name, jsonObjectResponse.headers().get(name));
                                }
                                subject.onNext(new HttpProxyTask.Resp(headers,
                                        jsonObjectResponse.code(),
                                        jsonObjectResponse.body()));
                                subject.onComplete();
                            }

                            @Override
                            public void onError(Throwable error) {
                                // A StatusCodeException passes its status code through to the
                                // TaskException; every other error is reported with code -1.
                                if (error instanceof StatusCodeException) {
                                    subject.onError(new TaskException(((StatusCodeException) error).getStatusCode(),
                                            error.getMessage()));
                                } else {
                                    subject.onError(new TaskException(-1, error.getMessage()));
                                }
                            }
                        };

                        // With a BaseView attached, the request is tied to that view's lifecycle
                        // until it is destroyed; otherwise it runs unbound.
                        if (mBaseView != null) {
                            ApiExecutor.executeWithLifecycle(flowable, subscriber, mBaseView.bindUntilDestroy());
                        } else {
                            ApiExecutor.execute(flowable, subscriber);
                        }
                    }
                });

        registerTask(ForceLogoutTask.class,
                new OnTaskCallBack<TaskReq<ParamsIn>, ParamsOut>() {
                    @Override
                    public void onReceive(TaskReq<ParamsIn> request, PublishSubject<ParamsOut> subject) {
                        ELog.w(TAG, "h5 force logout");
                        // Logout is delegated to the engine's handle if one is set; either way,
                        // the page receives an empty ParamsOut.
                        if (EWebViewEngine.getLogoutHandle() != null) {
                            EWebViewEngine.getLogoutHandle().onLogout();
                        }
                        subject.onNext(new ParamsOut());
                        subject.onComplete();
                    }
                });

        registerTask(StatisticTask.class,
                new OnTaskCallBack<TaskReq<StatisticTask.Req>, ParamsOut>() {
                    @Override
                    public void onReceive(TaskReq<StatisticTask.Req> request, PublishSubject<ParamsOut> subject) {
                        // Acknowledges with an empty ParamsOut; the request data is not read here.
                        subject.onNext(new ParamsOut());
                        subject.onComplete();
                    }
                });

        registerTask(GetDeviceInfo.class,
                new OnTaskCallBack<TaskReq<ParamsIn>, GetDeviceInfo.Resp>() {
                    @Override
                    public void onReceive(TaskReq<ParamsIn> request, PublishSubject<GetDeviceInfo.Resp> subject) {
                        subject.onNext(new GetDeviceInfo.Resp());
                        subject.onComplete();
                    }
                });
    }

    /**
     * Registers the toast and loading handlers. It runs from attachBaseView, so handleReturnData
     * does not know these tasks until a view is attached. Attaching again replaces the same map
     * entries rather than adding duplicates. Each handler still null-checks mBaseView and always
     * answers with an empty ParamsOut.
     */
    private void registerUITask() {
        registerTask(ShowToastTask.class,
                new OnTaskCallBack<TaskReq<ShowToastTask.Req>, ParamsOut>() {
                    @Override
                    public void onReceive(TaskReq<ShowToastTask.Req> request, PublishSubject<ParamsOut> subject) {
                        if (mBaseView != null) {
                            mBaseView.toastMessage(request.getData().text, request.getData().timeout);
                        }
                        subject.onNext(new ParamsOut());
                        subject.onComplete();
                    }
                });

        registerTask(ShowLoadingTask.class,
                new OnTaskCallBack<TaskReq<ParamsIn>, ParamsOut>() {
                    @Override
                    public void onReceive(TaskReq<ParamsIn> request, PublishSubject<ParamsOut> subject) {
                        if (mBaseView != null) {
                            mBaseView.showLoading();
                        }
                        subject.onNext(new ParamsOut());
                        subject.onComplete();
                    }
                });

        registerTask(HideLoadingTask.class,
                new OnTaskCallBack<TaskReq<ParamsIn>, ParamsOut>() {
                    @Override
                    public void onReceive(TaskReq<ParamsIn> request, PublishSubject<ParamsOut> subject) {
                        if (mBaseView != null) {
                            mBaseView.hideLoading();
                        }
                        subject.onNext(new ParamsOut());
                        subject.onComplete();
                    }
                });
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * This must be the final call. The WebView and context are released, so later calls that use
     * mWebView would throw NullPointerException. A task disposable added to the disposed composite
     * afterwards is disposed at once.
     */
    @Override
    public void destroy() {
        // dispose all
        mCompositeDisposable.dispose();
        mTaskSubjectArray.clear();
        // remove view
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        mContext = null;
    }

    @Override
    public void loadUrl(String url) {
        ELog.i(TAG, String.format("load url:%s", url));
        mWebView.loadUrl(url);
    }

    @Override
    public String getPageUrl() {
        // Returns the WebView's current URL, which also serves as the key for mNaviJsBackMap.
        return mWebView.getUrl();
    }

    @Override
    public void reload() {
        mWebView.reload();
    }

    @Override
    public boolean canGoBack() {
        return mWebView.canGoBack();
    }

    @Override
    public void goBack() {
        mWebView.goBack();
    }

    @Override
    public void goForward() {
        mWebView.goForward();
    }

    @Override
    public void setOnPageListener(OnPageListener l) {
        mOnPageListener = l;
    }

    @Override
    public <Req extends TaskReq, Resp extends ParamsOut, T extends BaseTask<Req, Resp>>
    void registerTask(Class<T> taskClass, OnTaskCallBack<Req, Resp> callBack) {
        // The key comes from EWebViewUtil.getTaskName and must match the handlerName the page
        // sends; a second registration under the same name replaces the first.
        mTaskMap.put(EWebViewUtil.getTaskName(taskClass), new TaskWrapper(taskClass, callBack));
    }

    @Override
    public void unregisterTask(Class<? extends BaseTask> taskClass) {
        String taskName = EWebViewUtil.getTaskName(taskClass);
        if (mTaskMap.containsKey(taskName)) {
            mTaskMap.remove(taskName);
        }
    }

    @Override
    public void attachBaseView(BaseView base) {
        this.mBaseView = base;
        registerUITask();
    }

    @Override
    public boolean interceptBackPressed() {
        // If the current page registered a back handler, this emits one empty ParamsOut, completes
        // and removes the handler, and returns true to mark the press as consumed. For example, a
        // page that registered once gets only its first back press, and a second press returns
        // false.
        if (mNaviJsBackMap.containsKey(getPageUrl())) {
            mNaviJsBackMap.get(getPageUrl()).onNext(new ParamsOut());
            mNaviJsBackMap.get(getPageUrl()).onComplete();
            mNaviJsBackMap.remove(getPageUrl());
            return true;
        }
        return false;
    }
}
