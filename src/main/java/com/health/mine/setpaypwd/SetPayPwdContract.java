/*
 * Defines the calls between the payment password form and its presenter: requesting a code,
 * submitting, and the callbacks for a sent code, a saved password and each countdown step.
 */
package com.health.mine.setpaypwd;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface SetPayPwdContract {

    interface View extends BaseView {

        void sendMesSuc();

        void setPayPwdSuc();

        /**
         * Takes the seconds left, or -1 when the countdown has ended.
         */
        void setSendMessageButton(int mMessageCount);
    }

    interface Presenter extends BasePresenter {

        void startMessageCount(String phone);

        void setPayPwd(String phone, String pwd, String code);


    }
}
