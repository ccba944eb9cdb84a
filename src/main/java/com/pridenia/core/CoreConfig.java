/*
 * Central startup configuration for the core library. onInit stores the host app's context, debug
 * flag, version strings, config tag, host and client type in static fields, and subscribes the
 * supplied consumers to app-state and login events. initAllProcesses or initNonMainProcess then
 * starts the libraries in order from those stored values, so onInit has to run first. The static
 * getters expose the stored values to the rest of the code.
 */
package com.pridenia.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.facebook.stetho.Stetho;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.pridenia.core.http.core.HttpCore;
import com.pridenia.core.http.core.HttpDataSource;
import com.pridenia.core.log.ELog;
import com.pridenia.core.log.LogService;

import io.reactivex.functions.Consumer;

public class CoreConfig {

    private final String TAG = "CoreConfig";
    /**
     * Created lazily by getInstance and cleared by onDestory. The settings themselves live in
     * separate static fields.
     */
    private static CoreConfig config;

    /**
     * Null until onInit runs. Every init step passes it to its library, so calling them before
     * onInit hands null to those libraries.
     */
    private static Application sApplicationContext;

    // 使用方参数
    private static boolean mIsLogEnabled;
    private static String mAPPVersion;
    private static String mAPPVersionName;
    private static String mConfigTag;
    private static String mHttpHost;
    private static String mClientType;

    /**
     * core配置单例类
     **/
    private CoreConfig() {

    }

    public static CoreConfig getInstance() {
        if (config == null) {
            config = new CoreConfig();
        }
        return config;
    }

    /**
     * The DisposableWrappers returned by both subscriptions are dropped here, so this class never
     * ends those subscriptions.
     */
    public void onInit(Application context, boolean isDebug, Consumer appStateConsumer, Consumer loginConsumer, String appVersion, String appVersionName, String configTag, String httpHost, String clientType) {
        sApplicationContext = context;
        mIsLogEnabled = isDebug;
        mAPPVersion = appVersion;
        mAPPVersionName = appVersionName;
        mConfigTag = configTag;
        mHttpHost = httpHost;
        mClientType = clientType;

        AppEventManager.getInstance().subscribeAppStateEvent(appStateConsumer);
        AppEventManager.getInstance().subscribeLoginEvent(loginConsumer);
        // Logs the build type flag, which is separate from the isDebug value passed in.
        ELog.e(TAG, "core buildconfig debug " + com.pridenia.core.BuildConfig.DEBUG);
    }

    /**
     * Only drops the singleton. The static settings survive, so a later getInstance gets a new
     * object that still sees the old values.
     */
    public void onDestory() {
        config = null;
    }

    //主进程
    public void initAllProcesses() {

        //注册AppUtils
        initUtils();
        //日志
        initLog();
        //Http
        initHttp();
        //AROUTER
        initArouter();
        //Downloader
        initDownloader();


    }

    /**
     * Same as the main-process path minus log setup and ARouter. Stetho still starts when isDebug
     * was true.
     */
    public void initNonMainProcess() {
        //注册AppUtils
        initUtils();
        //Http
        initHttp();
        //Downloader
        initDownloader();
    }

    /**
     * Stetho is initialised on this path only when onInit was given isDebug true.
     */
    private void initHttp() {
        //数据库调试
        if (mIsLogEnabled) {
            Stetho.initializeWithDefaults(sApplicationContext);
        }

        //HTTP初始化
        HttpDataSource.getInstance().setClientType(mClientType);
        // The client type is set on the data source before HttpCore initializes.
        HttpCore.getInstance().initialize();
    }

    private void initArouter() {
        ARouter.init(sApplicationContext);
    }

    private void initDownloader() {
        // 设置进程间通信的服务类
        FileDownloader.setupOnApplicationOnCreate(sApplicationContext).commit();
        // Writes the converted-file mark only when it does not yet exist, so later launches skip
        // this step.
        if (!FileDownloadUtils.getConvertedMarkedFile(sApplicationContext).exists()){
            FileDownloadUtils.markConverted(FileDownloadHelper.getAppContext());
        }
    }

    private void initLog() {
        // The log switch and the console switch both follow the isDebug value given to onInit.
        ELog.getConfig()
                .setSingleTagSwitch(true)
                .setLogSwitch(mIsLogEnabled)
                .setConsoleSwitch(mIsLogEnabled);
        if (mIsLogEnabled) {
            // LogService is started only in debug mode, and only by the main-process path.
            sApplicationContext.startService(new Intent(sApplicationContext, LogService.class));
        }
    }

    private void initUtils() {
        Utils.init(sApplicationContext);
    }

    public static Context getContext() {
        return sApplicationContext;
    }


    public static boolean isLogEnabled() {
        return mIsLogEnabled;
    }

    public static String getAPPVersion() {
        return mAPPVersion;
    }

    public static String getAPPVersionName() {
        return mAPPVersionName;
    }

    public static String getConfigTag() {
        return mConfigTag;
    }

    /**
     * Returns the host passed to onInit, not AppConfig.HOST.
     */
    public static String getHttpHost() {
        return mHttpHost;
    }
}
