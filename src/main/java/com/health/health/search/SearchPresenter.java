/*
 * Presenter for the search screen. It holds the view it was given, and its init and destroy, which
 * SearchActivity calls, do nothing.
 */
package com.health.health.search;

/**
 * @Description: 搜索页面
 */
public class SearchPresenter implements SearchContract.Presenter {
  private static final String TAG = "SearchPresenter";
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
