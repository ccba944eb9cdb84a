/*
 * Presenter for the search screen that only stores its view; init and destroy are empty, so the
 * activity handles all input itself.
 */
package com.health.shop.search.search;

public class SearchPresenter implements SearchContract.Presenter {
    private static final String TAG = "SearchPresenter";
      private final SearchContract.View mView;


    public SearchPresenter( SearchContract.View view) {
        mView = view;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void init() {
    }
}
