/*
 * Presenter for the search result screen; it keeps the view it is given, and its init and destroy
 * hooks do nothing.
 */
package com.health.home.searchresult;

public class SearchResultPresenter implements SearchResultContract.Presenter {
    private static final String TAG = "SearchResultPresenter";

    private final SearchResultContract.View mView;

    public SearchResultPresenter(SearchResultContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void destroy() {
    }

}
