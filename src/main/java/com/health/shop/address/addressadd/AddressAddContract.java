/*
 * Defines the two-way contract between the address form screen and its presenter. The presenter
 * loads areas and adds or updates an address, then reports each success back through the matching
 * View callback.
 */
package com.health.shop.address.addressadd;

import com.pridenia.core.event.AreaEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface AddressAddContract {
    interface View extends BaseView {
        void addAddressSuc();

        void getAreaListSuc(List<AreaEntity> areaEntities);
        void updateAddressSuc();
    }

    interface Presenter extends BasePresenter {
        void getAreaList();

        void addAddress(String city, String county, String detailInfo, String postalCode, String provinceName,
                        String telNumber, String userName, int isDefault);
        void updateAddress(long address_id,String city, String county, String detailInfo, String postalCode, String provinceName,
                        String telNumber, String userName, int isDefault);
    }
}
