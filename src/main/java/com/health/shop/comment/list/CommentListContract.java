package com.health.shop.comment.list;

import com.health.shop.data.remote.entity.CommentEntity;
import com.pridenia.ui.mvp.BasePresenter;
import com.pridenia.ui.mvp.BaseView;

import java.util.List;

public interface CommentListContract {

    interface View extends BaseView {
        /**
         * When refush is true the current rows are replaced; when false the page is appended.
         */
        void getCommentListSuc(List<CommentEntity> data, boolean refush);

        void getCommentListFail(boolean refush);
    }

    interface Presenter extends BasePresenter {
        void getCommentList(long productId, int page, boolean showLoading, boolean isRefush);
    }
}
