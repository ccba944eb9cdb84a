/*
 * Fetches one page of a promotion subject's goods through ShopRepository's remote data source and
 * hands the result to the view. The loading indicator is shown only when asked, but both reply
 * paths hide it. The isRefush flag is captured by the listener and returned unchanged, so the view
 * can tell a refresh reply from a load-more reply. init and destroy do nothing.
 */
package com.health.shop.shop.specialgood;

import com.blankj.utilcode.util.ToastUtils;
import com.health.shop.data.ShopRepository;
import com.health.shop.data.remote.ShopRemoteDataSource;
import com.health.shop.data.remote.api.GoodShopListApi;
import com.health.shop.data.remote.entity.GoodListEntity;
import com.pridenia.core.http.api.GenericListResp;

public class SpecialGoodPresenter implements SpecialGoodContract.Presenter {

    private static final String TAG = SpecialGoodPresenter.class.getSimpleName();

    private final SpecialGoodContract.View mView;

    public SpecialGoodPresenter(SpecialGoodContract.View view) {
        mView = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void getPromotionSubject(long id, int page, boolean showLoading, boolean isRefush) {
        if (showLoading) {
            mView.showLoading();
        }
        // The request carries the subject id, the page number and a fixed page size of 10; the
        // view is passed in as well.
        ShopRepository.getInstance().getRemoteDataSource().sendData(true, mView, new GoodShopListApi(id, page, 10), new ShopRemoteDataSource.OnSendDataListener<GenericListResp<GoodListEntity>>() {
            @Override
            public void onSendDataSucc(GenericListResp<GoodListEntity> resp) {
                mView.hideLoading();
                // Only successful replies arrive here; a failed one goes to onError, which tells the
                // view.
                if (resp.isSuccess()) {
                    mView.getPromotionSubjectSuc(resp.getList(),isRefush);
                } else {
                    // A reply that is not a success only shows a toast; this branch calls no view
                    // callback.
                    ToastUtils.showShort("获取失败");
                }
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                ToastUtils.showShort(msg);
                // Lets the view roll back pageNo and stop its spinners.
                mView.getPromotionSubjectFail(isRefush);
            }
        });
    }
}
