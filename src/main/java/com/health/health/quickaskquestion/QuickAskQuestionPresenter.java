/*
 * Drives the question sequence for one category and keeps its score. The response to
 * getClassifyQuestion() is kept in data, whose question list acts as a queue: the first question
 * moves into the shown rows, and each accepted answer moves the next one over. When the queue is
 * empty after an answer, the summed score selects the result text and data becomes null, which
 * ends the session.
 */
package com.health.health.quickaskquestion;

import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.QuickAskApi;
import com.health.health.data.remote.entity.QuestionEntity;
import com.health.health.data.remote.entity.QuestionOptionEntity;
import com.health.health.data.remote.entity.QuestionResultEntity;
import com.pridenia.core.http.api.GenericResp;

import java.util.ArrayList;
import java.util.List;

public class QuickAskQuestionPresenter implements QuickAskQuestionContract.Presenter {
    private static final String TAG = QuickAskQuestionPresenter.class.getSimpleName();
    private final QuickAskQuestionContract.View mView;
    /**
     * Rows in display order: questions, the user's answers and at most one result.
     */
    private List<QuestionEntity> list;
    private QuickAskApi.Entity data;
    /**
     * Running total of accepted options' scores; nothing here resets it.
     */
    private int score;

    public QuickAskQuestionPresenter(QuickAskQuestionContract.View mView) {
        list = new ArrayList<>();
        this.mView = mView;
    }

    @Override
    public void init() {}

    @Override
    public void getClassifyQuestion(String classifyType) {
        mView.showLoading();
        HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, new QuickAskApi(classifyType), new HealthRemoteDataSource.OnSendDataListener<GenericResp<QuickAskApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<QuickAskApi.Entity> body) {
                mView.hideLoading();
                if (body == null || body.getBody() == null) {
                    return;
                }

                data = body.getBody();
                // Old rows are dropped before the emptiness check, so a response with no questions
                // leaves list empty and the view is not called.
                list.clear();

                if (body.getBody() == null || body.getBody().getList() == null || body.getBody().getList().isEmpty()) {
                    return;
                }

                // Moving the first question out of the response leaves data.getList() holding only
                // questions not yet shown.
                list.add(body.getBody().getList().get(0));
                data.getList().remove(0);

                mView.onQuickAskQuestionDataSuccess(list);
            }

            @Override
            public void onError(String error) {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void addClassifyAnswerOption(int no) {
        mView.showLoading();

        // Before any question arrives, or after the result is shown and data is null, the answer
        // is ignored.
        if (list == null || list.isEmpty() || data == null) {
            mView.hideLoading();
            return;
        }

        QuestionEntity answerEntity = new QuestionEntity();
        answerEntity.setItemType(2);
        answerEntity.setLocationNo(no);

        // The last row is the question being answered, because every path that keeps data set ends
        // by appending a question.
        List<QuestionOptionEntity> optionList = list.get(list.size() - 1).getItem_list();

        // The answer row is added before validation, so rejected numbers also appear in the
        // conversation.
        list.add(answerEntity);

        // With 3 options, typing 5 adds the answer row and then the current question again. No
        // score is added.
        if (no < 1 || no > optionList.size()) {
            mView.showToast("请输入正确的选项");
            list.add(list.get(list.size() - 2));
            mView.onQuickAskQuestionDataSuccess(new ArrayList<>(list));
            mView.hideLoading();
            return;
        }

        for (int i = 0; i < optionList.size(); i++) {
            QuestionOptionEntity option = optionList.get(i);
            // Options are matched by order number, not list index, and every option with that
            // number adds its score.
            if (option.getOrder_number() == no) {
                score += option.getScore();
            }
        }

        //问题加载
        if (data.getList().isEmpty()) {    //如果已经为最后问题，则去结果
            List<QuestionResultEntity> resultLIst = data.getResultLIst();
            for (QuestionResultEntity result : resultLIst) {
                int min = result.getMin_score();
                int max = result.getMax_score();

                // Ranges are inclusive and the first match wins: with ranges 0–5 and 6–10, a score
                // of 6 picks the second. If no range matches, no result row is added, but data is
                // still cleared.
                if (score >= min && score <= max) {
                    QuestionEntity resultEntity = new QuestionEntity();
                    resultEntity.setItemType(1);
                    resultEntity.setTitle(result.getScore_result());
                    list.add(resultEntity);
                    break;
                }
            }

            //清空data
            data = null;
        } else {
            list.add(data.getList().get(0));
            data.getList().remove(0);
        }

        mView.onQuickAskQuestionDataSuccess(new ArrayList<>(list));
        mView.hideLoading();
    }

    @Override
    public void destroy() {}
}
