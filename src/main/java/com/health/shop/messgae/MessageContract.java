/*
 * Pairs the feedback screen with its presenter: the view exposes its EditText so the presenter can
 * watch typing, switches the commit button on request and reports a submission's result, while the
 * presenter sends feedback for a product id.
 */
package com.health.shop.messgae;

import android.widget.EditText;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface MessageContract {

    interface View extends BaseView {

        EditText getEditText();

        void changeCommitButton(boolean enable);

        void commitResult(boolean success, String message);
    }

    interface Presenter extends BasePresenter {


        void commitFeedBack(long productId, String content);
    }
}
