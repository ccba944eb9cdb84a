/*
 * Pairs the "mine" screen with its presenter: the presenter fetches the user's info and signs in,
 * and the view shows the user data or the points gained from a sign-in.
 */
package com.health.mine.mine;

import com.health.mine.data.remote.api.UserInfoApi;
import com.health.mine.data.remote.entity.SignPointEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

/**
 * 我的
 */
public interface MineContract {
    interface View extends BaseView {
        void showUserMessage(UserInfoApi.Entity entity);
        /**
         * Receives the sign-in reply, whose checkPoint is the number of points gained.
         */
        void signInSuc(SignPointEntity entity);
    }
    interface Presenter extends BasePresenter {
        /**
         * 获取用户信息
         */
        void getUserMessageInfo();
        void signIn();
    }
}
