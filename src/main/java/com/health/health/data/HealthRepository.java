/*
 * Gives the health module one place to reach its local and remote data sources. getInstance
 * creates the shared repository on first use and returns that same object afterwards, and each
 * repository builds its own pair of sources in the constructor and hands them out through getters.
 */
package com.health.health.data;

import com.health.health.data.lcoal.HealthLocalDataSource;
import com.health.health.data.remote.HealthRemoteDataSource;

/**
 * Desc: HealthRepository：本地数据和远程数据的管理
 */
public class HealthRepository {

    private static final String TAG = "HealthRepository";

    private final HealthLocalDataSource localDataSource;
    private final HealthRemoteDataSource remoteDataSource;

    private static HealthRepository sInstance;

    /**
     * The first call creates the instance and later calls return it; the constructor is also
     * public, so code that uses new gets a separate pair of sources.
     */
    public static HealthRepository getInstance() {
        if (sInstance == null) {
            sInstance = new HealthRepository();
        }
        return sInstance;
    }

    public HealthRepository() {
        localDataSource = new HealthLocalDataSource();
        remoteDataSource = new HealthRemoteDataSource();
    }

    public HealthLocalDataSource getLocalDataSource() {
        return localDataSource;
    }

    public HealthRemoteDataSource getRemoteDataSource() {
        return remoteDataSource;
    }

}
