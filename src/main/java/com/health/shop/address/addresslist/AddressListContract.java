/*
 * Pairs the address list screen's actions with their result callbacks. Each Presenter request, on
 * success, leads to the View method of the same purpose.
 */
package com.health.shop.address.addresslist;

import com.health.api.shop.AddressEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface AddressListContract {

    interface View extends BaseView {
        void getAddressListSuc(List<AddressEntity> addressEntity);
        void setDafultAddressSuc(long id);
        void delAddress(long id);
    }

    interface Presenter extends BasePresenter {
        void getAddressList();
        void setDafultAddress(long id);
        void delAddress(long id);
    }
}
