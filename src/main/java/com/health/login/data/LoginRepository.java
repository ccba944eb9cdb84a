/*
 * Gives the login module one shared repository holding a local and a remote data source. Callers
 * reach either source through the getters rather than creating their own.
 */
package com.health.login.data;

import com.health.login.data.lcoal.LoginLocalDataSource;
import com.health.login.data.remote.LoginRemoteDataSource;

/**
 * @description 登录模块数据仓库
 */
public class LoginRepository {
    private static final String TAG = "LoginRepository";

    private static LoginRepository sInstance;

    /**
     * Created on the first call and returned on every call after it.
     */
    public static LoginRepository getInstance() {
        if (null == sInstance) {
            sInstance = new LoginRepository();
        }

        return sInstance;
    }

    /**
     * Both sources are created with the repository and never replaced, so all callers share the
     * same pair.
     */
    private final LoginLocalDataSource localDataSource = new LoginLocalDataSource();
    private final LoginRemoteDataSource remoteDataSource = new LoginRemoteDataSource();

    public LoginLocalDataSource getLocalDataSource() {
        return localDataSource;
    }

    public LoginRemoteDataSource getRemoteDataSource() {
        return remoteDataSource;
    }

}
