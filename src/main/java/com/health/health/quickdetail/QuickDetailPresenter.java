/*
 * Holds the view it was given. Its init and destroy, which QuickDetailActivity calls, currently do
 * nothing.
 */
package com.health.health.quickdetail;

public class QuickDetailPresenter implements QuickDetailContract.Presenter {
  private static final String TAG = "QuickDetailPresenter";
  private final QuickDetailContract.View mView;


  public QuickDetailPresenter(QuickDetailContract.View view) {
    mView = view;
  }

  @Override
  public void init() {

  }

  @Override
  public void destroy() {

  }
}
