package com.health.api.login;

/**
 * description: 用户信息
 */
public class UserInfoEntity {

}
