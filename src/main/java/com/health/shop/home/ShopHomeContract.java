/*
 * MVP contract for the shop home page. The presenter loads either the full home data or only the
 * banners for an area code, and the view receives the full data, a failure signal, or banner data.
 */
package com.health.shop.home;

import com.health.shop.data.remote.entity.ShopHomeData;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

/**
 * 首页界面
 */

public interface ShopHomeContract {

    interface View extends BaseView {
        void getShopHomeDataSuc(ShopHomeData data);

        void getShopHomeDataFail();

        void getBanner(ShopHomeData data);
    }

    interface Presenter extends BasePresenter {
        void getShopHomeData(String adcode);

        void getBanner(String adcode);
    }
}
