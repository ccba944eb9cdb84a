/*
 * Declares the view and presenter roles for the membership screen; neither adds anything to its
 * base type.
 */
package com.health.mine.vipmanager.vipsystem;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface VipSystemContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
