/*
 * Declares the callbacks a login screen must handle and the requests its presenter accepts, so
 * both login activities can share one presenter type.
 */
package com.health.login.login;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public class LoginContract {

    interface View extends BaseView {

        void setSendMessageButton(int count);

        void sendMesSuc();

        void loginSuc();
    }

    interface Presenter  extends BasePresenter {

        void startMessageCount(String phone);

        void sendPwdLogin(String phone,String pwd);

        void sendCodeLogin(String phone,String message);
    }

}
