/*
 * Fetches share data for one product with a GET to share/product and returns a ShopShareEntity
 * inside a GenericResp, without a token header. Unlike the detail request, the id is not placed in
 * the path. It is held in an @ApiParam field named product_id, which is filled from the
 * constructor's shopId argument.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.ShopShareEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ShopShareApi extends BaseApi<GenericResp<ShopShareEntity>> {
    @ApiParam
    private long product_id;

    public ShopShareApi(long shopId) {
        this.product_id = shopId;
    }


    @Override
    public Flowable<GenericResp<ShopShareEntity>> build() {
        return createApi(Api.class)
                .of(
                        getUrl(AppConfig.HOST, "share/product"),
                        getRequestMap());
    }

    public interface Api {
        @GET Flowable<GenericResp<ShopShareEntity>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
