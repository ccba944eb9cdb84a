/*
 * Fetches share content for a test id and passes it to the view. The loading indicator is shown
 * before the request and hidden on both the success and error paths. A response the server marks
 * unsuccessful, or a transport error, ends in a toast instead of a call to getShareSuc.
 */
package com.health.health.testsectionresult;

import com.blankj.utilcode.util.ToastUtils;
import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.ShareTestApi;
import com.pridenia.core.http.api.GenericResp;

public class TestSectionResultPresenter implements TestSectionResultContract.Presenter {
    private static final String TAG = "TestSectionResultPresenter";

    private final TestSectionResultContract.View mView;

    public TestSectionResultPresenter( TestSectionResultContract.View testSectionResultView) {
        mView = testSectionResultView;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getShre(String id) {
        mView.showLoading();
        HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ShareTestApi(id), new HealthRemoteDataSource.OnSendDataListener<GenericResp<ShareTestApi.Entity>>() {
            @Override
            public void onSendDataSucc(GenericResp<ShareTestApi.Entity> shareTestApiGenericResp) {
                mView.hideLoading();
                // Only a successful response passes its body on; otherwise the server's message is
                // shown as a toast.
                if (shareTestApiGenericResp.isSuccess()){
                    mView.getShareSuc(shareTestApiGenericResp.getBody());
                }else {
                    ToastUtils.showShort(shareTestApiGenericResp.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                // The error text from the data source is shown as it is.
                ToastUtils.showShort(message);

            }
        });
    }
}
