/*
 * Loads a store's detail with a GET to enterprise/detail/{enterprise_id} and returns a
 * StoreDetailEntity inside a GenericResp, without a token header. The constructor's enterprise id
 * is appended to the path and is also held in an @ApiParam field.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.StoreDetailEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class StoreDetailApi extends BaseApi<GenericResp<StoreDetailEntity>> {
    @ApiParam
    private long enterprise_id;

    public StoreDetailApi(long enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    @Override
    public Flowable<GenericResp<StoreDetailEntity>> build() {
        // The long id is concatenated in decimal, so enterprise 7 gives the path
        // enterprise/detail/7.
        return createApi(Api.class)
                .of(
                        getUrl(AppConfig.HOST, "enterprise/detail/" + enterprise_id),
                        getRequestMap());
    }

    public interface Api {
        @GET Flowable<GenericResp<StoreDetailEntity>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
