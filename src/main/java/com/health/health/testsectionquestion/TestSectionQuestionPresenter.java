/*
 * Runs a quiz one question at a time. It loads a question set from the remote source and shows the
 * first question as one heading row followed by one row per option. On each answer it adds the
 * chosen option's score to a running total and moves to the next question. The fetched entity, the
 * current position and the total are shared state, so getTestSectionQuestionListData must succeed
 * before getNextQuestionData is called, because getNextQuestionData reads entity directly. After
 * the last answer, the total is matched against the result ranges and the view is sent to the
 * result screen with the test type and the result text.
 */
package com.health.health.testsectionquestion;

import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.TestSectionQuestionApi;
import com.health.health.data.remote.entity.TestQuestionItemInfo;
import com.health.health.data.remote.entity.TestSectionQusetionInfo;
import com.health.health.data.remote.entity.TestSectionResultInfo;
import com.pridenia.core.http.api.GenericResp;

import java.util.ArrayList;
import java.util.List;

public class TestSectionQuestionPresenter implements TestSectionQuestionContract.Presenter {

    private static final String TAG = "TestSectionQuestionPresenter";
    private final TestSectionQuestionContract.View mView;
    private TestSectionQuestionApi.Entity entity;
    /**
     * Index into the item list of the question now on screen.
     */
    private int position = 0;
    /**
     * Running sum of the scores chosen so far, read once the last question is answered.
     */
    private int totalScores;

    public TestSectionQuestionPresenter(TestSectionQuestionContract.View testSectionQuestionView) {
        mView = testSectionQuestionView;
    }

    @Override
    public void init() {

    }

    @Override
    public void getTestSectionQuestionListData(final String id) {
        mView.showLoading();
        HealthRepository.getInstance().getRemoteDataSource().sendData(true,mView, new TestSectionQuestionApi(id), new HealthRemoteDataSource.OnSendDataListener<GenericResp<TestSectionQuestionApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<TestSectionQuestionApi.Entity> testRecommendQuestionApiGenericResp) {
                mView.hideLoading();
                if (testRecommendQuestionApiGenericResp!=null&&testRecommendQuestionApiGenericResp.getBody()!=null){
                    entity = testRecommendQuestionApiGenericResp.getBody();
                    // Every successful load restarts at the first question.
                    position = 0;
                    if (!entity.getItemList().isEmpty()){
                        // The label number is position+1, so the first question shows as 1.
                        mView.onSuccessTestListData(getListByTestQuestionInfo(position+1,entity.getItemList().get(position)));
                    }
                }
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();

            }
        });

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getNextQuestionData(int score) {
        mView.showLoading();

        // The position is already past the last question, so no score is added and the view goes
        // straight to the result.
        if (entity.getItemList().size() <= position) {
            mView.hideLoading();
            mView.gotoShowResultActivity(entity.getType()+"",getQuestionResult(totalScores));
            return;
        } else {
            // Each question stores one score per option as a semicolon-separated string, and the
            // score argument picks an entry by index: for "0;1;3", a score of 2 adds 3.
            String[] scores = entity.getItemList().get(position).getScore().split(";");
            totalScores = totalScores + Integer.parseInt(scores[score]);

            position++;
            // After advancing, the next question is shown if one exists; otherwise this was the
            // last answer and the result screen opens.
            if (entity.getItemList().size() > position) {
                TestSectionQusetionInfo testSectionQusetionInfo = entity.getItemList().get(position);
                mView.onSuccessTestListData(getListByTestQuestionInfo(position+1,testSectionQusetionInfo));
            }else {
                mView.hideLoading();
                mView.gotoShowResultActivity(entity.getType()+"",getQuestionResult(totalScores));
            }
        }

        mView.hideLoading();

    }

    /**
     * Each result covers the half-open range [min, max), except that the last entry in the list
     * also accepts a score equal to its max. With ranges 0–10 and 10–20, a score of 10 matches the
     * second, and 20 also matches the second because it is last. Returns an empty string when
     * nothing has been loaded or no range fits.
     */
    private String getQuestionResult(int scoreFinally) {
        if (entity==null){
            return "";
        }

        List<TestSectionResultInfo> results = entity.getResultList();
        for (TestSectionResultInfo resultInfo : results) {
            int min = Integer.parseInt(resultInfo.getMin_score());
            int max = Integer.parseInt(resultInfo.getMax_score());
            if (scoreFinally<max&&scoreFinally>=min){
                return resultInfo.getScore_result();
            }else if (scoreFinally==max&&results.size()-1==results.indexOf(resultInfo)){
                return resultInfo.getScore_result();
            }
        }
        return "";
    }

    /**
     * Builds the rows for one question. Row 0 is the number joined to the question text, and each
     * later row is one semicolon-separated option. Every row starts unselected.
     */
    private List<TestQuestionItemInfo> getListByTestQuestionInfo(int i,TestSectionQusetionInfo testSectionQusetionInfo) {
        List<TestQuestionItemInfo> dataArr = new ArrayList<>();
        TestQuestionItemInfo info0 = new TestQuestionItemInfo();
        info0.setItem(i+"、"+testSectionQusetionInfo.getQuestion());
        info0.setSelected(false);
        dataArr.add(info0);
        String[] options = testSectionQusetionInfo.getOptions().split(";");
        for (String item : options) {
            TestQuestionItemInfo info1 = new TestQuestionItemInfo();
            info1.setItem(item);
            info1.setSelected(false);
            dataArr.add(info1);
        }
        return dataArr;
    }

}
