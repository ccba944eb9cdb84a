package com.health.mine.vipmanager.vipbelong;

import com.health.mine.data.MineRepository;
import com.health.mine.data.remote.MineRemoteDataSource;
import com.health.mine.data.remote.api.VipBelongProductApi;
import com.health.mine.data.remote.api.VipBelongShopApi;
import com.pridenia.core.http.api.GenericResp;

import java.util.ArrayList;

/**
 * Each request passes 20 together with the page number. Neither init() nor destroy() keeps or
 * cancels a request.
 */
public class VipBelongPresenter implements VipBelongContract.Presenter {

    private static final String TAG = "VipBelongPresenter";

    private final VipBelongContract.View mView;

    public VipBelongPresenter(VipBelongContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
		// The screen opens on the store tab, page 1.
		getVipShopData(1);
    }

    @Override
    public void destroy() {
		//销毁操作
    }

  @Override
  public void getVipShopData(int pageno) {

	  mView.showLoading();
	  // The same 20 is passed for every page. Only the page number changes between calls.
	  MineRepository.getInstance().getRemoteDataSource().sendData(true, mView, new VipBelongShopApi(20, pageno), new MineRemoteDataSource.OnSendDataListener<GenericResp<VipBelongShopApi.Entity>>() {

		  @Override
		  public void onSendDataSucc(GenericResp<VipBelongShopApi.Entity> entity) {
			  mView.hideLoading();
			  // A missing response, body or item list is passed to the view as an empty result, so
			  // its refresh or load-more indicator is ended.
			  if(entity != null && entity.getBody() != null && entity.getBody().getItems() != null) {
			     mView.onVipShopDataSuccess(entity.getBody().getItems());
			  } else {
			     mView.onVipShopDataSuccess(new ArrayList<>());
			  }
		  }

		  @Override
		  public void onError(String msg) {
			  // An error hides loading and tells the view, which takes its page counter back. No
			  // message is shown.
			  mView.hideLoading();
			  mView.onVipShopDataFail();
		  }
	  });
  }

	@Override
	public void getVipProductData(int pageno) {

		mView.showLoading();
		MineRepository.getInstance().getRemoteDataSource().sendData(true, mView, new VipBelongProductApi(20, pageno), new MineRemoteDataSource.OnSendDataListener<GenericResp<VipBelongProductApi.Entity>>() {

			@Override
			public void onSendDataSucc(GenericResp<VipBelongProductApi.Entity> entity) {
				mView.hideLoading();
				if(entity != null && entity.getBody() != null && entity.getBody().getItems() != null) {
					mView.onVipProductDataSuccess(entity.getBody().getItems());
				} else {
					mView.onVipProductDataSuccess(new ArrayList<>());
				}
			}

			@Override
			public void onError(String msg) {
				mView.hideLoading();
				mView.onVipProductDataFail();
			}
		});

	}
}
