/*
 * Gives shared access to the shop data layer. One lazily created instance holds a local and a
 * remote data source, each created once with that instance, and callers reach them through the two
 * getters.
 */
package com.health.shop.data;

import com.health.shop.data.lcoal.ShopLocalDataSource;
import com.health.shop.data.remote.ShopRemoteDataSource;

public class ShopRepository {
    private static final String TAG = "ShopRepository";
    private static ShopRepository sInstance;
    private final ShopLocalDataSource localDataSource = new ShopLocalDataSource();
    private final ShopRemoteDataSource remoteDataSource = new ShopRemoteDataSource();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ShopRepository getInstance() {
        if (sInstance == null) {
            sInstance = new ShopRepository();
        }
        return sInstance;
    }


    public ShopLocalDataSource getLocalDataSource() {
        return localDataSource;
    }

    public ShopRemoteDataSource getRemoteDataSource() {
        return remoteDataSource;
    }
}
