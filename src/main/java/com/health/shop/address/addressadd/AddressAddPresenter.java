/*
 * Presenter behind the address form: it reads the region tree off the main thread and sends add or
 * update requests through the shop repository's remote data source. Each operation first shows the
 * view's loading indicator and hides it in each success and error callback it registers. It then
 * either calls the view's success method or toasts the failure message. It holds no state beyond
 * the view, and init and destroy do nothing.
 */
package com.health.shop.address.addressadd;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.AddressAddApi;
import com.health.shop.data.remote.api.AddressUpdateApi;
import com.health.utils.AreaUitils;
import com.pridenia.core.event.AreaEntity;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class AddressAddPresenter implements AddressAddContract.Presenter {
    private static final String TAG = "AddressAddPresenter";
    private final AddressAddContract.View mView;

    public AddressAddPresenter(AddressAddContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getAreaList() {
        mView.showLoading();
        Observable.fromCallable(new Callable<List<AreaEntity>>() {
            @Override
            public List<AreaEntity> call() throws Exception {
                // The view is cast to Context for AreaUitils, which requires the view to be an
                // Android Context such as the activity.
                return AreaUitils.getStates((Context)mView);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<AreaEntity>>() {
            @Override
            public void accept(List<AreaEntity> areaEntities) throws Exception {
                mView.hideLoading();
                mView.getAreaListSuc(areaEntities);
            }
        });
    }

    @Override
    public void addAddress(String city, String county, String detailInfo, String postalCode, String provinceName,
                           String telNumber, String userName, int isDefault) {
        mView.showLoading();
        AddressAddApi api = new AddressAddApi(city, county, detailInfo, postalCode, provinceName, telNumber, userName,
                isDefault);
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, api, new ShopRemoteDataSource
                .OnSendDataListener<GenericResp<Object>>() {
            @Override
            public void onSendDataSucc(GenericResp<Object> data) {
                mView.hideLoading();
                // A response can arrive here yet still report failure; only isSuccess leads to
                // addAddressSuc, otherwise the server message is toasted and the form stays open.
                if (data.isSuccess()) {
                    mView.addAddressSuc();
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    public void updateAddress(long id, String city, String county, String detailInfo, String postalCode, String
            provinceName, String telNumber, String userName, int isDefault) {
        mView.showLoading();
        // Same flow as addAddress, with the id identifying the record to change and
        // updateAddressSuc reported on success.
        AddressUpdateApi api = new AddressUpdateApi(id, city, county, detailInfo, postalCode, provinceName, telNumber, userName, isDefault);
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, api, new ShopRemoteDataSource
                .OnSendDataListener<GenericResp<Object>>() {
            @Override
            public void onSendDataSucc(GenericResp<Object> data) {
                mView.hideLoading();
                if (data.isSuccess()) {
                    mView.updateAddressSuc();
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                mView.hideLoading();
                ToastUtils.showShort(message);
            }
        });
    }
}
