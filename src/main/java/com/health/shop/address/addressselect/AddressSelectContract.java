/*
 * Names the address page's presenter and view types over the shared MVP bases.
 */
package com.health.shop.address.addressselect;

import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

public interface AddressSelectContract {

    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView {
    }

}
