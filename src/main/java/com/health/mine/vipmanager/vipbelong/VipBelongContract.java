/*
 * Splits the member-only screen into a presenter that requests one page of stores or activities at
 * a time and a view that, for each tab, receives either that page's list or a failure signal.
 */
package com.health.mine.vipmanager.vipbelong;

import com.health.mine.data.remote.entity.VipBelongProductData;
import com.health.mine.data.remote.entity.VipBelongShopData;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface VipBelongContract {

    interface Presenter extends BasePresenter {
		// 获取数据
		void getVipShopData(int pageno);
		void getVipProductData(int page);
    }

    interface View extends BaseView {
		//获取数据
		void onVipShopDataSuccess(List<VipBelongShopData> list);
		void onVipProductDataSuccess(List<VipBelongProductData> list);
		void onVipShopDataFail();
		void onVipProductDataFail();
    }

}
