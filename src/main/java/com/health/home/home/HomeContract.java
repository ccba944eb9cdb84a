/*
 * Pairs the home screen's view and presenter. The presenter loads the banner and home data, and
 * results come back through the view callbacks getBannerSuc and getHomeData.
 */
package com.health.home.home;

import com.health.home.data.remote.entity.BannerEntity;
import com.health.home.data.remote.entity.HomeData;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

/**
 * 首页
 */

public interface HomeContract {

    interface View extends BaseView {

        void getBannerSuc(List<BannerEntity> bannerEntityList);

        void getHomeData(HomeData homeData);
    }

    interface Presenter extends BasePresenter {

        /**
         * 加载首页Banner数据
         */
        void getBanner(String cityCode);
        /**
         * Takes no city code; HomeFragment calls it once at start and again on every
         * pull-to-refresh.
         */
        void getHomeData();
    }

}
