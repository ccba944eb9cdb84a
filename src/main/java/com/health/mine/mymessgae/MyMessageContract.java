/*
 * Defines the calls between the message list screen and its presenter: the view asks for a page,
 * and the presenter answers through one success or one failure callback.
 */
package com.health.mine.mymessgae;

import com.health.mine.data.remote.entity.MessageEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface MyMessageContract {

    interface View extends BaseView {

        void onSuccessExpertListData(List<MessageEntity> list, boolean isRefresh);

        void onFailExpertListData(boolean isRefresh);

    }

    interface Presenter extends BasePresenter {

        /**
         * page goes into the list request, and isRefush is handed back unchanged in the view's
         * callbacks.
         */
        void getExpertFeedBackListData(int page,boolean isLoade,boolean isRefush);
    }
}
