/*
 * Keeps the view handed in by AddressSelectActivity; init and destroy, which the activity calls on
 * creation and destruction, have empty bodies.
 */
package com.health.shop.address.addressselect;

public class AddressSelectPresenter implements AddressSelectContract.Presenter {

  private static final String TAG = "AddressSelectPresenter";

  private final AddressSelectContract.View mView;

  public AddressSelectPresenter(AddressSelectContract.View view) {
    mView = view;
  }

  @Override
  public void init() {

  }

  @Override
  public void destroy() {
  }

}
