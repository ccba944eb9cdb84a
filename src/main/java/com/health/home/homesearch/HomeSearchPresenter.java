/*
 * Loads hot search words for the search screen through the shared LoginRepository remote data
 * source and reports back to the view. Each call shows the view's loading indicator, builds a
 * TopListApi for the requested page, and sends it. The view is told of a success through
 * getHotSearchSuc; failures become toasts. init and destroy do nothing, so no request is cancelled
 * when the screen closes.
 */
package com.health.home.homesearch;

import com.blankj.utilcode.util.ToastUtils;
import com.health.home.data.remote.api.TopListApi;
import com.health.home.data.remote.entity.SearchEntity;
import com.health.login.data.LoginRepository;
import com.health.login.data.remote.LoginRemoteDataSource;
import com.pridenia.core.http.api.GenericListResp;

public class HomeSearchPresenter implements HomeSearchContract.Presenter {
    private static final String TAG = "HomeSearchPresenter";
    private final HomeSearchContract.View mView;

    public HomeSearchPresenter(HomeSearchContract.View view) {
        mView = view;

    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getHotSearch(int pageNo) {

        mView.showLoading();

        // The loading indicator is hidden on both success and error. A response that is not
        // successful shows its message as a toast and leaves the view's list untouched.
        LoginRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new TopListApi(6, pageNo),
                        new LoginRemoteDataSource.OnSendDataListener<GenericListResp<SearchEntity>>() {
                            @Override
                            public void onSendDataSucc(GenericListResp<SearchEntity> resp) {
                                mView.hideLoading();
                                if (resp.isSuccess()) {
                                    // The items may be null or empty; the view treats both as the
                                    // end of the pages.
                                    mView.getHotSearchSuc(resp.getBody().items);
                                } else {
                                    ToastUtils.showShort(resp.getMessage());
                                }

                            }

                            @Override
                            public void onError(String e) {
                                mView.hideLoading();
                                ToastUtils.showShort(e);
                            }
                        });
    }
}
