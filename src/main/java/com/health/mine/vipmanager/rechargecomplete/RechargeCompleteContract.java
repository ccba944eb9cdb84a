/*
 * Pairs the recharge-complete screen with its presenter: the presenter fetches share data and
 * hands the result to the view through getShareSuc.
 */
package com.health.mine.vipmanager.rechargecomplete;

import com.health.mine.data.remote.api.ShareTestApi;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface RechargeCompleteContract {

    interface Presenter extends BasePresenter {
		void getShre();
    }

    interface View extends BaseView {
		void getShareSuc(ShareTestApi.Entity entity);
    }

}
