package com.health.login.data.lcoal;

/**
 * @description 登录模块本地数据源
 */
public class LoginLocalDataSource {

}
