/*
 * Presenter for the home page that keeps its view reference. Its init and destroy, called by
 * HomePageActivity at creation and teardown, do nothing.
 */
package com.health.home.homepage;

public class HomePagePresenter implements HomePageContract.Presenter {

    private static final String TAG = "HomePagePresenter";

    private final HomePageContract.View mView;

    public HomePagePresenter(HomePageContract.View view) {
        mView = view;

    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }
}
