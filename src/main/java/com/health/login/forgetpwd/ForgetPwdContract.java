/*
 * Defines the calls between the forgotten-password screen and its presenter. The view asks for an
 * SMS code or a password update, and the presenter reports countdown seconds and successes back.
 */
package com.health.login.forgetpwd;

import com.health.login.data.remote.api.ForgetPwdApi;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface ForgetPwdContract {
    interface Presenter extends BasePresenter {
        void startMessageCount(String phone);
        void updatePwd(String phone,String pwd,String code);
    }

    interface View extends BaseView {
        void setSendMessageButton(int count);
        void sendMesSuc();
        void updatePwdSuc(ForgetPwdApi.Entity entity);
    }
}
