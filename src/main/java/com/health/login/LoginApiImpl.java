/*
 * Implements the login module's LoginApi. It opens login-related screens by ARouter route path and
 * treats the user as logged in whenever the "token" string in SPUtils storage is non-empty. Its
 * lifecycle and session callbacks are all empty.
 */
package com.health.login;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.health.api.login.LoginApi;

/**
 * 登录模块
 */
public class LoginApiImpl implements LoginApi {


    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onLoadingPageOpened() {

    }

    @Override
    public void onMainPageOpened() {

    }

    @Override
    public void onKickOut() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void openPwdLoginActivity() {
        ARouter.getInstance().build("/login/pwdlogin").navigation();
    }

    @Override
    public void openCodeLoginActivity() {
        ARouter.getInstance().build("/login/codelogin").navigation();
    }

    @Override
    public void openRegisterActivity() {
        ARouter.getInstance().build("/login/register").navigation();
    }

    @Override
    public void openForgetPwdActivity(){
        ARouter.getInstance().build("/login/forgetPwd").navigation();
    }
    @Override
    public boolean isLogin(boolean isNeedToGoLogin) {

        // A missing or empty stored token both count as logged out.
        boolean isLogin = !TextUtils.isEmpty(  SPUtils.getInstance().getString("token"));
        // The user is redirected only when asked to be, and always to the code-login route rather
        // than the password one.
        if (!isLogin && isNeedToGoLogin) {
            openCodeLoginActivity();
        }
        return isLogin;
    }

    @Override
    public String getToken() {
        // The stored value is returned as-is, so a logged-out caller gets whatever SPUtils gives
        // for a missing key rather than an error.
        return    SPUtils.getInstance().getString("token");
    }

    @Override
    public void openPersonInfoActivity() {
        ARouter.getInstance().build("/login/personInfo").navigation();
    }

    @Override
    public void onUserInfoRefresh() {

    }

}
