/*
 * Submits an order for ConfirmOrderActivity through the shop repository's remote data source and
 * routes the reply back to the view. subOrder shows a loading indicator, sends a SubmitOrderApi
 * request, and hides the indicator in both the success and error callbacks. A response marked
 * successful goes to subOrderSuc; otherwise its message is shown as a toast. init and destroy do
 * nothing.
 */
package com.health.shop.order.confirmorder;

import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.SubmitOrderApi;
import com.pridenia.core.http.api.GenericResp;

public class ConfirmOrderPresenter implements ConfirmOrderContract.Presenter {
	private static final String TAG = "ConfirmOrderPresenter";

	private final ConfirmOrderContract.View mView;

	public ConfirmOrderPresenter(ConfirmOrderContract.View view) {
		mView = view;
	}

	@Override public void init() {

	}

	@Override public void subOrder(long addressUId, int type, long skuId, int num) {
		mView.showLoading();
		ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new SubmitOrderApi(addressUId, type, "", skuId, num),
				new ShopRemoteDataSource.OnSendDataListener<GenericResp<SubmitOrderApi.Entity>>() {
					@Override public void onSendDataSucc(GenericResp<SubmitOrderApi.Entity> resp) {
						mView.hideLoading();
						// A reply that arrives but is not successful shows only the server's
						// message; the view is never told.
						if(resp.isSuccess()){
							mView.subOrderSuc(resp.getBody());
						}else{
							ToastUtils.showShort(resp.getMessage());
						}
					}

					@Override public void onError(String txt) {
						mView.hideLoading();
						// Transport error text is shown to the user unchanged.
						ToastUtils.showShort(txt);
					}
				});
	}

	@Override public void destroy() {

	}
}
