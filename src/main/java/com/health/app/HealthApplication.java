/*
 * Boots each process of the app. onCreate may take the API host from a system property, collects
 * the module listeners and starts core setup with the app's version data and two callbacks that
 * pass app-state and login events on to those listeners. It then takes either the main-process
 * path (route tables, shared core init, step service) or the non-main one, and last calls every
 * listener's onApplicationCreate. The listener list is shared state that those callbacks read, so
 * it is filled before core setup starts.
 */
package com.health.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.health.api.event.AppEventListener;
import com.health.health.stepmanageractivity.util.StepManagerUtil;
import com.pridenia.ModuleManager;
import com.pridenia.core.AppConfig;
import com.pridenia.core.BuildConfig;
import com.pridenia.core.CoreConfig;
import com.pridenia.core.event.AppStateEvent;
import com.pridenia.core.event.LoginEvent;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Starts the app: core settings and services, the ARouter route tables, the step service and the
 * modules' start hooks.
 */
public class HealthApplication extends Application {

    /**
     * System property naming another API server, e.g. http://127.0.0.1:8089/api/ (see README). When
     * set it replaces AppConfig.HOST and the http host; unset, the hosts stay as they are.
     */
    public static final String HOST_PROPERTY = "health.host";

    /**
     * Route tables written by arouter-compiler: ARouter's own (arouterapi) and the app's. ARouter's
     * build plugin would register them; without it they are registered here before ARouter.init.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    /**
     * Module listeners from ModuleManager; the two core callbacks loop over this list on every
     * event.
     */
    private List<AppEventListener> mListeners;

    @Override
    public void onCreate() {
        super.onCreate();
        // The override has to be in AppConfig.HOST before onInit below, which receives that value
        // as its host; an empty or missing property keeps the default.
        String host = System.getProperty(HOST_PROPERTY);
        if (!TextUtils.isEmpty(host)) {
            AppConfig.HOST = host;
        }
        mListeners = ModuleManager.initModuleApis();
        PackageInfo packageInfo;
        try {
            // The app's own package always has package info while it runs, so a failed lookup is
            // turned into an unchecked exception that stops startup.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }

        CoreConfig.getInstance().onInit(this, BuildConfig.DEBUG, new Consumer<AppStateEvent>() {
            @Override
            public void accept(AppStateEvent event) throws Exception {
                for (AppEventListener listener : mListeners) {
                    // States other than LOADING_OPEN and MAIN_OPEN reach no listener.
                    if (event.state == AppStateEvent.LOADING_OPEN) {
                        listener.onLoadingPageOpened();
                    } else if (event.state == AppStateEvent.MAIN_OPEN) {
                        listener.onMainPageOpened();
                    }
                }
            }
        }, new Consumer<LoginEvent>() {
            @Override
            public void accept(LoginEvent event) throws Exception {
                for (AppEventListener listener : mListeners) {
                    listener.onLogin();
                }
            }
        }, String.valueOf(packageInfo.versionCode), packageInfo.versionName, BuildConfig.CONFIG_TAG, AppConfig.HOST, "phone");

        // Route tables go in first in this branch; other processes skip both the tables and the
        // step service.
        if (isMainProcess()) {
            registerRouteTables();
            CoreConfig.getInstance().initAllProcesses();
            StepManagerUtil.get().registerService(this);
        } else {
            CoreConfig.getInstance().initNonMainProcess();
        }

        // Runs last in every process, after core setup, so modules see a core that is already set
        // up.
        for (AppEventListener listener : mListeners) {
            listener.onApplicationCreate(this);
        }
    }

    void registerRouteTables() {
        try {
            // register is looked up as a declared method and made accessible, then invoked
            // statically (null receiver) once per table name; a missing table class or method, or
            // any invocation error, becomes an IllegalStateException that aborts startup.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, table);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter route tables not registered", e);
        }
    }

    /**
     * Compares the name of the process that has our pid with the package name; a secondary process
     * such as one named package + ":remote" does not match. When the process list is null or our
     * pid is not in it, the answer is true, so unclear cases take the main-process path.
     */
    private boolean isMainProcess() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }

}
