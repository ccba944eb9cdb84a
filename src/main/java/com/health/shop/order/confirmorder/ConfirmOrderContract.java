/*
 * Pairs the confirm-order view and presenter: subOrder submits an order, and on success the view
 * gets the result through subOrderSuc.
 */
package com.health.shop.order.confirmorder;

import com.health.shop.data.remote.api.SubmitOrderApi;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface ConfirmOrderContract {

	public interface View extends BaseView {

		void subOrderSuc(SubmitOrderApi.Entity entity);
	}

	public interface Presenter extends BasePresenter {

		void subOrder(long addressId, int type, long skuId, int num);
	}

}
