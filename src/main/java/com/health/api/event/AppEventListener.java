package com.health.api.event;

import android.app.Application;

/**
 * description: 监听App公共事件
 */
public interface AppEventListener {
    /**
     * app Application创建
     */
    void onApplicationCreate(Application application);

    /**
     * App打开了LoadingPage（闪屏页）
     */
    void onLoadingPageOpened();

    /**
     * App主页面被打开（进入App默认会在闪屏页跳转到主页面）
     */
    void onMainPageOpened();

    /**
     * App已经登录
     */
    void onLogin();

    /**
     * App登出
     */
    void onLogout();

    /**
     * App被踢下(其他地方登录)
     */
    void onKickOut();

    /**
     * 更新用户信息
     */
    void onUserInfoRefresh();

}
