/*
 * Lazily creates one shared HomeRepository, which holds a single local and a single remote data
 * source handed out by its two getters.
 */
package com.health.home.data;

import com.health.home.data.local.HomeLocalDataSource;
import com.health.home.data.remote.HomeRemoteDataSource;

public class HomeRepository {

    private static final String TAG = HomeRepository.class.getSimpleName();

    private static HomeRepository sInstance;

    public static HomeRepository getInstance() {

        // Created on the first call; later calls get the same object, so both data sources are
        // shared by all callers.
        if (sInstance == null) {
            sInstance = new HomeRepository();
        }

        return sInstance;
    }

    private final HomeLocalDataSource localDataSource = new HomeLocalDataSource();
    private final HomeRemoteDataSource remoteDataSource = new HomeRemoteDataSource();

    // 本地数据源
    public HomeLocalDataSource getLocalDataSource() {

        return localDataSource;
    }

    // 远程数据源
    public HomeRemoteDataSource getRemoteDataSource() {

        return remoteDataSource;
    }


}
