package com.health.utils;

import com.pridenia.ModuleManager;

/**
 * Login gate for the C-side screens.
 */
public class LoginToCUtils {

    /**
     * Returns whether a user is logged in. openLoginUI is handed to LoginApi.isLogin, which is to
     * send a logged-out user to the login page when it is true.
     */
    public static boolean checkLogin(boolean openLoginUI) {
        return ModuleManager.getLoginApi().isLogin(openLoginUI);
    }
}
