/*
 * Sends the address list, set-default and delete requests and reports the results back to the
 * view. Every request follows one pattern: show loading, send through the shop repository's remote
 * data source, then hide loading on both success and error. A response whose isSuccess is true is
 * passed to the matching view callback. A failed response or a transport error only shows its
 * message as a short toast, so the view's data stays unchanged.
 */
package com.health.shop.address.addresslist;

import com.blankj.utilcode.util.ToastUtils;
import com.health.api.shop.AddressEntity;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.AddressDelApi;
import com.health.shop.data.remote.api.AddressListApi;
import com.health.shop.data.remote.api.SetDefaultAddressApi;
import com.pridenia.core.http.api.GenericListDataResp;
import com.pridenia.core.http.api.GenericResp;

public class AddressListPresenter implements AddressListContract.Presenter {

    private static final String TAG = AddressListPresenter.class.getSimpleName();
    /**
     * The activity that created this presenter; it receives both the loading calls and the result
     * callbacks.
     */
    private final AddressListContract.View mView;

    public AddressListPresenter(AddressListContract.View view) {
        this.mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void getAddressList() {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new AddressListApi(),
                new ShopRemoteDataSource.OnSendDataListener<GenericListDataResp<AddressEntity>>() {
                    @Override
                    public void onSendDataSucc(GenericListDataResp<AddressEntity> data) {
                        mView.hideLoading();
                        // A response can arrive but still report failure; only a successful one
                        // replaces the view's list.
                        if (data.isSuccess()) {

                            mView.getAddressListSuc(data.getList());
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                    }

                });
    }

    @Override
    public void setDafultAddress(final long id) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new SetDefaultAddressApi(id),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<String>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<String> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            // Only the local copy is changed; the list is not fetched again.
                            mView.setDafultAddressSuc(id);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        ToastUtils.showShort(msg);
                    }

                });
    }

    @Override
    public void delAddress(final long id) {
        mView.showLoading();
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new AddressDelApi(id),
                new ShopRemoteDataSource.OnSendDataListener<GenericResp<String>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<String> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            mView.delAddress(id);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        mView.hideLoading();
                        // On a transport error only a toast is shown; the address stays in the
                        // list.
                        ToastUtils.showShort(msg);
                    }

                });
    }

    @Override
    public void destroy() {

    }
}
