/*
 * Supplies a fixed list of six recharge tiers and stores the selection as a flag on the entities
 * themselves. It then turns the chosen amount and payment type into a server order, followed by a
 * payment SDK call. The activity calls init once, then resetListSelectStatus on each tap and
 * commitPayFor on the recharge button. The view must be an Activity, because the payment callbacks
 * cast it to Context and to Activity.
 */
package com.health.mine.vipmanager.cashrecharge;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.health.mine.data.MineRepository;
import com.health.mine.data.remote.MineRemoteDataSource;
import com.health.mine.data.remote.api.CashRechargeApi;
import com.health.mine.data.remote.api.RechargePayForApi;
import com.health.pay.alipay.Alipay;
import com.health.pay.wxpay.WXPay;
import com.pridenia.ModuleManager;
import com.pridenia.core.http.api.GenericResp;

import java.util.ArrayList;
import java.util.List;

public class CashRechargePresenter implements CashRechargeContract.Presenter {
    private static final String TAG = "CashRechargePresenter";

    private final CashRechargeContract.View mView;
    /**
     * The adapter renders these same entity objects. The field stays null until init runs.
     */
    private List<CashRechargeApi.Entity> list;

    public CashRechargePresenter(CashRechargeContract.View mView) {
        super();
        this.mView = mView;
    }

    @Override
    public void init() {
        getRechargeItemData();
    }

    private void getRechargeItemData() {
        // The list is built locally and delivered synchronously, so the loading indicator is shown
        // and hidden within this one call.
        mView.showLoading();
        list = new ArrayList<>();
        list.add(new CashRechargeApi.Entity(100, 1.0f));
        list.add(new CashRechargeApi.Entity(200, 1.5f));
        list.add(new CashRechargeApi.Entity(500, 1.5f));
        list.add(new CashRechargeApi.Entity(600, 1.5f));
        list.add(new CashRechargeApi.Entity(800, 1.5f));
        list.add(new CashRechargeApi.Entity(1000, 1.5f));
        mView.onItemDataSuccess(list);
        mView.hideLoading();
    }


    @Override
    public void destroy() {

    }

    @Override
    public void resetListSelectStatus(int position) {
        // Requires init to have run. Clearing every flag first leaves exactly one entity selected,
        // the one at position.
        for (CashRechargeApi.Entity entity : list) {
            entity.setSelected(false);
        }
        list.get(position).setSelected(true);
    }

    @Override
    public float getPositionRecharge(int position) {
        // Returns 0 before init. A position outside the list still throws from list.get.
        if (list != null) {
            return list.get(position).getRechargeMoney();
        } else {
            return 0f;
        }
    }

    @Override
    public void commitPayFor(float money, final int type) {
        mView.showLoading();
        // The order request is built from the type and amount. The answer arrives through the
        // listener, where onSendDataSucc starts payment and onError reports failure.
        MineRepository.getInstance().getRemoteDataSource().sendData(true, mView, new RechargePayForApi(type, money), new MineRemoteDataSource.OnSendDataListener<GenericResp<Object>>() {
            @Override
            public void onSendDataSucc(GenericResp<Object> data) {
                if (data != null) {
                    mView.hideLoading();
                    // Type 1 passes the body as text to Alipay, and type 2 serialises the body to
                    // JSON with Gson for WXPay. Any other type starts no payment.
                    if (type == 1) {
                        Alipay alipay = new Alipay(((Context) mView), String.valueOf(data.getBody()), new Alipay.AlipayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                // Only a successful payment leaves this screen: it opens the
                                // completion screen and then finishes the activity. The error and
                                // cancel callbacks leave the user here with nothing changed.
                                ModuleManager.getMineApi().openRechargeCompleteActivity();
                                ((Activity) mView).finish();
                            }

                            @Override
                            public void onError(int error) {
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onDealing() {
                            }
                        });
                        alipay.doPay();
                    } else if (type == 2) {
                        WXPay wxPay = WXPay.getInstance();
                        wxPay.doPay(new Gson().toJson(data.getBody()), new WXPay.WXPayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                ModuleManager.getMineApi().openRechargeCompleteActivity();
                                ((Activity) mView).finish();
                            }

                            @Override
                            public void onError(int error) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Order creation failed, so the loading indicator is hidden and a toast asks the
                // user to try again.
                mView.hideLoading();
                ToastUtils.showShort("生成订单失败.请重新尝试");
            }
        });
    }
}
