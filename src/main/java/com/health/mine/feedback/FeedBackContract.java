/*
 * Pairs the feedback screen with its presenter: the presenter reads the view's text box, switches
 * the commit button and reports results as messages.
 */
package com.health.mine.feedback;

import android.widget.EditText;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

/**
 * 反馈意见页面
 */
public interface FeedBackContract {
    interface View extends BaseView {
        EditText getEditText();
        /**
         * true enables the button and false disables it.
         */
        void changeCommitButton(boolean isChangeSate);
        void commitResult(String msg);
    }
    interface Presenter extends BasePresenter {
        void commitFeedBack(String text);
    }
}
