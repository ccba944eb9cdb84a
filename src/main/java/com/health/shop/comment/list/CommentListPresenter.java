/*
 * Loads one page of a product's comments through the shop repository's remote data source and
 * reports the result to the view. The loading indicator is shown only when asked for, but it is
 * hidden on every reply. The refresh flag passes through unchanged, so the view knows whether to
 * replace its rows or append to them.
 */
package com.health.shop.comment.list;

import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.CommentListApi;
import com.health.shop.data.remote.entity.CommentEntity;
import com.pridenia.core.http.api.GenericListResp;

public class CommentListPresenter implements CommentListContract.Presenter {

    private final CommentListContract.View mView;

    public CommentListPresenter(CommentListContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getCommentList(long productId, int page, boolean showLoading, final boolean isRefush) {
        if (showLoading) {
            mView.showLoading();
        }
        // Pages hold at most 10 comments. isRefush is final so the anonymous listener can read it
        // when the reply arrives.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new CommentListApi(productId, page, 10), new ShopRemoteDataSource.OnSendDataListener<GenericListResp<CommentEntity>>() {
            @Override
            public void onSendDataSucc(GenericListResp<CommentEntity> resp) {
                mView.hideLoading();
                if (resp.isSuccess()) {
                    mView.getCommentListSuc(resp.getList(), isRefush);
                } else {
                    // A reply that arrives but reports failure only shows a toast;
                    // getCommentListFail runs only from onError.
                    ToastUtils.showShort("获取失败");
                }
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                ToastUtils.showShort(msg);
                mView.getCommentListFail(isRefush);
            }
        });
    }
}
