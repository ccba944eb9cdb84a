/*
 * Loads the followed products and shops with one request and keeps the list for whichever tab is
 * selected when the reply arrives. Asking for a tab's list reuses that cache when it exists and
 * otherwise sends the same request again. Results reach the view only through its refresh
 * callbacks.
 */
package com.health.mine.myattention;

import com.health.mine.data.MineRepository;
import com.health.mine.data.remote.MineRemoteDataSource;
import com.health.mine.data.remote.api.AttentionApi;
import com.health.mine.data.remote.entity.AttentionProductData;
import com.health.mine.data.remote.entity.AttentionShopData;
import com.pridenia.core.http.api.GenericResp;

import java.util.List;

public class MyAttentionPresenter implements MyAttentionContract.Presenter {
    private static final String TAG = "MyAttentionPresenter";
    private final MyAttentionContract.View mView;
    /**
     * Null means not fetched yet; each list is filled only by a reply that arrives while its own
     * tab is selected.
     */
    private List<AttentionProductData> productList;
    private List<AttentionShopData> enterpriseList;
    public  MyAttentionPresenter(MyAttentionContract.View view) {
        this.mView = view;
    }

    @Override
    public void init() {
        getAttentionData();
    }

    private void getAttentionData() {
        mView.showLoading();
        MineRepository.getInstance().getRemoteDataSource()
                .sendData(true, mView, new AttentionApi(), new MineRemoteDataSource.OnSendDataListener<GenericResp<AttentionApi.Entity>>() {
                    @Override
                    public void onSendDataSucc(GenericResp<AttentionApi.Entity> data) {
                        mView.hideLoading();
                        // Only the selected tab's list is kept, though the body carries both.
                        // Example: open on tab 0 and productList is set; switch to tab 1 and
                        // enterpriseList is still null, so the request runs again and this time
                        // fills enterpriseList.
                        if (mView.getCurrentTab() == 0) {
                            productList = data.getBody().getProduct_list();
                            mView.onRefreshProductListSuccess(productList);
                        } else if (mView.getCurrentTab() == 1) {
                            enterpriseList = data.getBody().getEnterprise_list();
                            mView.onRefreshShopListSuccess(enterpriseList);
                        }
                    }

                    @Override
                    public void onError(String e) {
                        // A failure leaves both caches as they were, so the next request for that
                        // tab tries again.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getProductList() {
        if (productList == null) {
            getAttentionData();
        } else {
            // The cached path still shows and hides the indicator around the synchronous callback.
            mView.showLoading();
            mView.onRefreshProductListSuccess(productList);
            mView.hideLoading();
        }
    }

    @Override
    public void getShopList() {
        if (enterpriseList == null) {
            getAttentionData();
        } else {
            mView.showLoading();
            mView.onRefreshShopListSuccess(enterpriseList);
            mView.hideLoading();
        }
    }

    @Override
    public void destroy() {
    }
}
