/*
 * Fetches share data for the recharge-complete view through the shared remote data source and
 * shows loading while the request runs. init and destroy do nothing, so the view only needs to
 * call getShre.
 */
package com.health.mine.vipmanager.rechargecomplete;

import com.blankj.utilcode.util.ToastUtils;
import com.health.mine.data.MineRepository;
import com.health.mine.data.remote.MineRemoteDataSource;
import com.health.mine.data.remote.api.ShareTestApi;
import com.pridenia.core.http.api.GenericResp;

public class RechargeCompletePresenter implements RechargeCompleteContract.Presenter {

    private static final String TAG = "RechargeCompletePresenter";

    private final RechargeCompleteContract.View mView;

    public RechargeCompletePresenter(RechargeCompleteContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void destroy() {
		//销毁操作
    }

	@Override
	public  void getShre(){
		mView.showLoading();
		MineRepository.getInstance().getRemoteDataSource().sendData(true, mView, new ShareTestApi(), new MineRemoteDataSource.OnSendDataListener<GenericResp<ShareTestApi.Entity>>() {
			@Override
			public void onSendDataSucc(GenericResp<ShareTestApi.Entity> entity) {
				mView.hideLoading();
				// Both outcomes hide loading first. A response that arrives but reports failure
				// shows the server's message instead of reaching the view, so the view's entity
				// stays null.
				if(entity.isSuccess()) {
					mView.getShareSuc(entity.getBody());
				}else {
					ToastUtils.showShort(entity.getMessage());
				}
			}
			@Override
			public void onError(String msg) {
				mView.hideLoading();
				ToastUtils.showShort(msg);
			}
		});
	}
}
