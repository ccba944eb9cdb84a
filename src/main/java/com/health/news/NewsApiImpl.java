/*
 * Exposes the news module to other modules through NewApi by opening its pages with ARouter,
 * passing the search keyword or the article id as a route extra. The application, page and login
 * lifecycle callbacks have empty bodies, so the news module does nothing on those events.
 */
package com.health.news;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.api.news.NewApi;

public class NewsApiImpl implements NewApi {

    @Override
    public void openSearchPageActivity(String keyword) {
        ARouter.getInstance().build("/news/search")
                .withString("keyword", keyword)
                .navigation();
    }

    @Override
    public void openSearchResultPageActivity(String keyword) {
        ARouter.getInstance().build("/news/searchResult")
                .withString("keyword", keyword)
                .navigation();
    }

    @Override
    public void openNewsDetailPageActivity(long newId) {
        // The id is put under the key newId, so the receiving page has to read that same key to
        // get it.
        ARouter.getInstance().build("/news/newsDetail")
                .withLong("newId", newId)
                .navigation();
    }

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
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onKickOut() {

    }

    @Override
    public void onUserInfoRefresh() {

    }
}
