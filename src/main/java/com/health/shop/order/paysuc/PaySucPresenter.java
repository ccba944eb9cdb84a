/*
 * Presenter for the payment-success screen; it only keeps the view it was built with, and init and
 * destroy are empty.
 */
package com.health.shop.order.paysuc;

public class PaySucPresenter implements PaySucContract.Presenter {
    private static final String TAG = "PaySucPresenter";
      private final PaySucContract.View mView;


    public PaySucPresenter( PaySucContract.View view) {
        mView = view;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void init() {

    }


}
