/*
 * Pairs the recharge screen with its presenter. The view receives the tier list and exposes the
 * amount input, while the presenter tracks the selection and starts payment.
 */
package com.health.mine.vipmanager.cashrecharge;

import android.widget.EditText;

import com.health.mine.data.remote.api.CashRechargeApi;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface CashRechargeContract {

    interface View extends BaseView {

        void onItemDataSuccess(List<CashRechargeApi.Entity> list);

        EditText getRandomMoney();
    }

    interface Presenter extends BasePresenter {

        void resetListSelectStatus(int position);

        float getPositionRecharge(int position);

        void commitPayFor(float positionRecharge, int payType);
    }
}
