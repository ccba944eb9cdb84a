/*
 * Fetches one page of messages from the remote data source and reports it to the view. Each
 * request shows the loading indicator first and hides it in both callbacks. The refresh flag it
 * received is passed back, which lets the screen tell whether to step its page back.
 */
package com.health.mine.mymessgae;

import com.health.mine.data.MineRepository;
import com.health.mine.data.remote.MineRemoteDataSource;
import com.health.mine.data.remote.api.MyMessageListApi;
import com.health.mine.data.remote.entity.MessageEntity;
import com.pridenia.core.http.api.GenericListResp;

public class MyMessagePresenter implements MyMessageContract.Presenter {
    private static final String TAG = "MyMessagePresenter";

    private final MyMessageContract.View mView;

    public MyMessagePresenter(MyMessageContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void destroy() {

    }

    @Override
    public void getExpertFeedBackListData(int page,boolean isLoade,boolean isRefush) {
        mView.showLoading();

        // Each call creates its own listener that captures isRefush, so overlapping requests each
        // report their own flag.
        MineRepository.getInstance().getRemoteDataSource().sendData( true,mView, new MyMessageListApi(page), new MineRemoteDataSource.OnSendDataListener<GenericListResp<MessageEntity>>() {
            @Override
            public void onSendDataSucc(GenericListResp<MessageEntity> resp) {
                mView.hideLoading();
                // Only successful replies arrive here; a failed one goes to onError, which tells the
                // view.
                if (resp.isSuccess()) {
                    mView.onSuccessExpertListData(resp.getBody().items, isRefush);
                }
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                mView.onFailExpertListData(isRefush);
            }
        });


    }

}
