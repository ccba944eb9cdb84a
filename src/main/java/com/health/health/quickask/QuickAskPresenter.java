/*
 * Loads the category map for the category screen. init() starts the request, and a non-null
 * response body is forwarded to the view. Empty responses and errors only hide the loading
 * indicator, so the view gets no callback in those cases.
 */
package com.health.health.quickask;

import com.health.health.data.HealthRepository;
import com.health.health.data.remote.HealthRemoteDataSource;
import com.health.health.data.remote.api.QuickAskLabelApi;
import com.pridenia.core.http.api.GenericResp;

import java.util.Map;

public class QuickAskPresenter implements QuickAskContract.Presenter {
    private static final String TAG = QuickAskPresenter.class.getSimpleName();
    private final QuickAskContract.View mView;

    public QuickAskPresenter(QuickAskContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void init() {
        getClassifyData();
    }

    @Override
    public void getClassifyData() {
        mView.showLoading();
        HealthRepository.getInstance().getRemoteDataSource().sendData(true, mView, new QuickAskLabelApi(), new HealthRemoteDataSource.OnSendDataListener<GenericResp<Map<String, String>>>() {
            @Override
            public void onSendDataSucc(GenericResp<Map<String, String>> body) {
                mView.hideLoading();

                // Both the wrapper and its body are checked, because the view's callback iterates
                // the map directly and would fail on null.
                if (body == null || body.getBody() == null) {
                    return;
                }

                mView.onClassifyDataSuccess(body.getBody());
            }

            @Override
            public void onError(String error) {
                mView.hideLoading();
            }
        });
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void destroy() {

    }
}
