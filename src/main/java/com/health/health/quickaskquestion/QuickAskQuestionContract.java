/*
 * Pairs the question screen with its presenter: the view receives the full row list and short
 * messages, while the presenter loads a category's questions by key and takes each typed option
 * number.
 */
package com.health.health.quickaskquestion;

import com.health.health.data.remote.entity.QuestionEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface QuickAskQuestionContract {
    interface View extends BaseView {
        void onQuickAskQuestionDataSuccess(List<QuestionEntity> list);
        void showToast(String msg);
    }

    interface Presenter extends BasePresenter {
        void getClassifyQuestion(String key);
        void addClassifyAnswerOption(int no);
    }
}
