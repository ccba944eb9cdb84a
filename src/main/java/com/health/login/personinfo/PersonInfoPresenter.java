/*
 * Keeps the view it is built with; init and destroy have empty bodies, so it holds no state or
 * work of its own.
 */
package com.health.login.personinfo;

/**
 * Describe: 个人信息P层
 */
public class PersonInfoPresenter implements PersonInfoContract.Presenter {
    private static final String TAG = "PersonInfoPresenter";
    private final PersonInfoContract.View mView;
    public PersonInfoPresenter(PersonInfoContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void destroy() {
    }
}
