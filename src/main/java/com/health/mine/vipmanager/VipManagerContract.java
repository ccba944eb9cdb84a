/*
 * Pairs the member screen, which receives the fetched user entity, with a presenter that loads the
 * user's information on demand.
 */
package com.health.mine.vipmanager;

import com.health.mine.data.remote.api.UserInfoApi;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

/**
 * 会员管理页面
 */
public interface VipManagerContract {
    interface View extends BaseView {
        void onUserMessageSuccess(UserInfoApi.Entity info);
    }

    interface Presenter extends BasePresenter {
        //获取用户信息（会员等级 头像 积分 现金余额）
        void getUserInfoData();
    }
}
