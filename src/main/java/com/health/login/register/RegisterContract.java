/*
 * Declares the registration view and presenter: the presenter takes phone, password and code
 * input, and the view receives countdown values and success callbacks.
 */
package com.health.login.register;

import com.health.login.data.remote.api.RegisterApi;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

/**
 * Describe: 注册契约类
 */
public interface RegisterContract {

    interface View extends BaseView {

        /**
         * 设置按钮
         */
        void setSendMessageButton(int leftCount);

        void sendMesSuc();

        void registerSuc(RegisterApi.Entity body);
    }

    interface Presenter extends BasePresenter {

        /**
         * 倒时操作
         */
        void startMessageCount(String phone);

        void register(String phone, String pwd, String code);
    }
}
