/*
 * Implements the contract's presenter by sending requests through the HealthRepository remote data
 * source and turning replies into view calls. getDoctorList optionally shows loading, requests a
 * page, passes a successful list to getDoctorListSuc, and on error toasts the message and calls
 * getDoctorListFail. sendFeedBackQuestion always shows loading and clears the input only when the
 * reply reports success. The view is the only state it holds; init and destroy do nothing.
 */
package com.health.health.expertlist;

import com.blankj.utilcode.util.ToastUtils;
import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.DoctorListApi;
import com.health.health.data.remote.api.ExperFeedBackApi;
import com.health.health.data.remote.entity.DoctorListEntity;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.api.GenericResp;

/**
 * 专家列表Presenter
 */
public class ExpertListPresenter implements ExpertListContract.Presenter {

    private final ExpertListContract.View mView;
    private static final String TAG = "ExpertListPresenter";


    public ExpertListPresenter(ExpertListContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    /**
     * 获取一页专家咨询列表
     */
    @Override
    public void getDoctorList(int pageindex, boolean isShowProgerss, final boolean isRefresh) {
        // In the activity only the first load passes true; refresh and load-more rely on the
        // refresh layout's own indicators.
        if (isShowProgerss) {
            mView.showLoading();
        }
        HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, new DoctorListApi(pageindex, 10),
                new HealthRemoteDataSource.OnSendDataListener<GenericListResp<DoctorListEntity>>() {
                    @Override
                    public void onSendDataSucc(GenericListResp<DoctorListEntity> doctorListGenericListResp) {
                        // hideLoading runs on every reply, even when showLoading was never called.
                        mView.hideLoading();
                        // Only successful replies arrive here; a failed one goes to onError, which
                        // tells the view.
                        if (doctorListGenericListResp.isSuccess()) {
                            // isRefresh is final so this callback can read it, and it goes back to
                            // the view to decide whether to clear the list.
                            mView.getDoctorListSuc(doctorListGenericListResp.getList(), isRefresh);
                        } else {
                            // A reply with isSuccess false only shows its message; neither view
                            // callback runs.
                            ToastUtils.showShort(doctorListGenericListResp.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                        // Lets the activity roll back pageNo and stop its refresh or load-more
                        // indicator.
                        mView.getDoctorListFail(isRefresh);
                    }
                });
    }

    /**
     * 发送留言反馈
     * @param content 留言内容
     */
    @Override
    public void sendFeedBackQuestion(String content) {
        mView.showLoading();
        HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ExperFeedBackApi(content),
                new HealthRemoteDataSource.OnSendDataListener<GenericResp<ExperFeedBackApi.Entity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<ExperFeedBackApi.Entity> entityGenericResp_post) {
                        mView.hideLoading();
                        // A null reply is handled like a failed one: loading hides and the typed
                        // text stays.
                        if (entityGenericResp_post != null && entityGenericResp_post.isSuccess()) { // 置空键盘上输入的内容
                            ToastUtils.showShort("留言反馈成功");
                            mView.clearFeedBackContent();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // On error only the loading view hides; no toast is shown and the input is
                        // kept.
                        mView.hideLoading();
                    }
                });
    }
}
