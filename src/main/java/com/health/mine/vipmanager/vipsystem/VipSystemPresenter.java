/*
 * Presenter for the membership screen that keeps the view it was given; its init and destroy hooks
 * have empty bodies.
 */
package com.health.mine.vipmanager.vipsystem;

public class VipSystemPresenter implements VipSystemContract.Presenter {

    private static final String TAG = "VipSystemPresenter";
    private final VipSystemContract.View mView;

    public VipSystemPresenter(VipSystemContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }
}
