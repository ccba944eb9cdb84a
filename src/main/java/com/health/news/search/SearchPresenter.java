/*
 * Presenter for the search screen. It keeps the view it was built with, and init and destroy do
 * nothing, so all search behaviour sits in the activity.
 */
package com.health.news.search;

public class SearchPresenter implements SearchContract.Presenter {


    private static final String TAG = SearchPresenter.class.getSimpleName();

    private final SearchContract.View mView;


    public SearchPresenter(SearchContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }
}
