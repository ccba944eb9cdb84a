/*
 * Loads one product's detail with a GET to product/detail/{id}, where the constructor argument is
 * appended to the path. No token header is sent. The id field has no @ApiParam mark; it is used
 * only in the path string built in build().
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.ShopDetailEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ShopDetailApi extends BaseApi<GenericResp<ShopDetailEntity>> {
    private long shopDetaiId;

    public ShopDetailApi(long detaiId) {
        this.shopDetaiId = detaiId;
    }

    @Override
    public Flowable<GenericResp<ShopDetailEntity>> build() {
        // String concatenation renders the long in decimal, so an id of 42 gives the path
        // product/detail/42.
        return createApi(Api.class)
                .of(
                        getUrl(AppConfig.HOST, "product/detail/" + shopDetaiId),
                        getRequestMap());
    }

    public interface Api {
        @GET Flowable<GenericResp<ShopDetailEntity>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
