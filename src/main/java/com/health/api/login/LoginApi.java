/*
 * Defines the login module's contract: getToken, isLogin, and route paths with openers for
 * password login, code login, registration, password reset and the personal info page. @ModuleApi
 * names the implementing class by string. Extending AppEventListener adds the app-wide event
 * callbacks such as onLogin and onLogout.
 */
package com.health.api.login;

import com.health.api.event.AppEventListener;
import com.pridenia.module.processor.annotation.ModuleApi;

/**
 * description: 登录模块定义
 */
@ModuleApi(implementationClass = "com.health.login.LoginApiImpl")
public interface LoginApi extends AppEventListener {
    /**
     * 获取Token
     */
    String getToken();

    /**
     * 打开密码登录
     */
    String LOGIN_PWD_PAGE = "/login/pwdlogin";//路由
    void openPwdLoginActivity();

    /**
     * 打开验证码登录
     */
    String LOGIN_CODE_PAGE = "/login/codelogin";//路由
    void openCodeLoginActivity();

    //注册
    String LOGIN_REGISTER = "/login/register";//路由
    void openRegisterActivity();

    //忘记密码
    String LOGIN_FORGETPWD = "/login/forgetPwd";//路由
    void openForgetPwdActivity();

    //登录过后打开个人信息页面
    String LOGIN_PERSONINFO = "/login/personInfo";//路由
    void openPersonInfoActivity();

    /**
     * 是否已登录
     */
    public boolean isLogin(boolean openLoginUI);
}
