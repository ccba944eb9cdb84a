/*
 * Holds bridge settings for web pages as process-wide statics. A lazily created singleton reads
 * the bridge script from assets. The logout handler is a separate static field shared by all
 * callers, set and read without the instance.
 */
package com.pridenia.webview;

import com.pridenia.core.CoreConfig;
import com.pridenia.webview.core.util.EWebViewUtil;

/**
 * H5桥接配置：注入页面的本地JS，H5要求退出登录时的处理
 */
public class EWebViewEngine {
    /**
     * assets中的桥接脚本
     */
    private static final String LOCAL_JS_FILE = "EWebViewJavascriptBridge.js";

    private static EWebViewEngine sInstance;
    private static LogoutHandle sLogoutHandle;

    private EWebViewEngine() {
    }

    /**
     * Synchronized so two threads cannot each build an instance.
     */
    public static synchronized EWebViewEngine getInstance() {
        if (sInstance == null) {
            sInstance = new EWebViewEngine();
        }
        return sInstance;
    }

    /**
     * 以javascript:URL的形式返回桥接脚本，由WebView.loadUrl注入页面
     */
    public String getLocalJS() {
        // The asset is read again on every call through CoreConfig's context; nothing is cached.
        return "javascript:" + EWebViewUtil.assetFile2Str(CoreConfig.getContext(), LOCAL_JS_FILE);
    }

    public static LogoutHandle getLogoutHandle() {
        // Returns null until setLogoutHandle has been called.
        return sLogoutHandle;
    }

    public static void setLogoutHandle(LogoutHandle logoutHandle) {
        sLogoutHandle = logoutHandle;
    }

    public interface LogoutHandle {
        void onLogout();
    }
}
