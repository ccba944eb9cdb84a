package com.health.utils;

import com.pridenia.ModuleManager;

/**
 * 登录状态检查，交给登录模块的 LoginApi.isLogin
 */
public class LoginToCUtils {

    /**
     * 是否已登录；openLoginUI 为 true 且未登录时打开登录页
     */
    public static boolean checkLogin(boolean openLoginUI) {
        return ModuleManager.getLoginApi().isLogin(openLoginUI);
    }
}
