/*
 * Pairs an empty view interface with an empty presenter interface, both extending the shared MVP
 * base types.
 */
package com.health.login.personinfo;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

/**
 * Describe: 个人信息契约类
 */
public interface PersonInfoContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
