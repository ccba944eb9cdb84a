/*
 * Implements the HomeApi contract so other modules can open home-module screens by route path
 * rather than by class. Each open method builds an ARouter request, attaches its arguments as
 * extras under fixed keys and navigates. The login, logout, kick-out, page-opened and
 * application-create callbacks are accepted but do nothing here.
 */
package com.health.home;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.health.api.home.HomeApi;

public class HomeApiImpl implements HomeApi {


    @Override
    public void openHomePageActivity(int index) {
        ARouter.getInstance()
                .build("/home/homePage")
                .withInt("homeIndex", index)
                .navigation();
    }

    @Override
    public void openHomeSearchPageActivity(String queryText) {
        ARouter.getInstance()
                .build("/home/homeSearchPage")
                .withString("keyword", queryText)
                .navigation();
    }

    @Override
    public void openSearchResultPageActivity(String queryText) {
        ARouter.getInstance()
                .build("/home/searchResultPage")
                .withString("keyword", queryText)
                .navigation();
    }

    @Override
    public void openCommonWebPageActivity(String title, String url, String urlData) {
        // The path "/home/commentWeb" and the keys title, url and urlData match the @Route on
        // CommonWebActivity and the names its injector reads, so renaming one side alone loses the
        // values.
        ARouter.getInstance()
                .build("/home/commentWeb")
                .withString("title", title)
                .withString("url", url)
                .withString("urlData", urlData)
                .navigation();
    }


    @Override
    public void onLogin() {

    }

    @Override
    public void onUserInfoRefresh() {

    }

    @Override
    public void onLoadingPageOpened() {

    }

    @Override
    public void onMainPageOpened() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onKickOut() {

    }

    @Override
    public void onApplicationCreate(Application application) {

    }
}
