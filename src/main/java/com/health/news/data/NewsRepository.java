/*
 * Gives the news module one shared holder for its local and remote data sources. getInstance
 * creates the repository on its first call and returns that same object afterwards, so every
 * caller reaches the same two data-source instances.
 */
package com.health.news.data;

import com.health.news.data.local.NewsLocalDataSource;
import com.health.news.data.remote.NewsRemoteDataSource;

public class NewsRepository {

    private static final String TAG = "NewsRepository";

    private static NewsRepository sInstance;

    private final NewsLocalDataSource localDataSource = new NewsLocalDataSource();
    private final NewsRemoteDataSource remoteDataSource = new NewsRemoteDataSource();

    public static NewsRepository getInstance() {
        if (sInstance == null) {
            sInstance = new NewsRepository();
        }
        return sInstance;
    }

    public NewsLocalDataSource getLocalDataSource() {
        return localDataSource;
    }

    public NewsRemoteDataSource getRemoteDataSource() {
        return remoteDataSource;
    }

}
