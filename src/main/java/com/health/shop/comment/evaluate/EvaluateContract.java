/*
 * Names the review page's presenter and view types over the shared MVP bases.
 */
package com.health.shop.comment.evaluate;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface EvaluateContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }

}
