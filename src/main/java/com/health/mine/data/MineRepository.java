/*
 * Keeps one lazily created MineRepository that owns a local and a remote data source. Both are
 * created with the instance and held in final fields, so every caller of getInstance shares the
 * same pair.
 */
package com.health.mine.data;

import com.health.mine.data.lcoal.MineLocalDataSource;
import com.health.mine.data.remote.MineRemoteDataSource;

public class MineRepository {
    private static final String TAG = MineRepository.class.getSimpleName();

    private static MineRepository sInstance;

    /**
     * Creates the instance on the first call and returns the same one on every later call.
     */
    public static MineRepository getInstance() {
        if (sInstance == null) {
            sInstance = new MineRepository();
        }
        return sInstance;
    }

    private final MineLocalDataSource localDataSource = new MineLocalDataSource();
    private final MineRemoteDataSource remoteDataSource = new MineRemoteDataSource();

    public MineLocalDataSource getLocalDataSource() {
        return localDataSource;
    }

    public MineRemoteDataSource getRemoteDataSource() {
        return remoteDataSource;
    }
}
