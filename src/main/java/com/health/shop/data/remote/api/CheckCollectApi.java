/*
 * Queries collect/checkProduct with a GET. It carries the token header and the constructor's
 * product_id as its only @ApiParam field. The reply payload is an Integer, unlike
 * CheckStoreCollectApi, which returns a String.
 */
package com.health.shop.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class CheckCollectApi extends BaseApi<GenericResp<Integer>> {
    @ApiParam
    private long product_id;

    public CheckCollectApi(long product_id) {
        this.product_id = product_id;
    }

    @Override
    public Flowable<GenericResp<Integer>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "collect/checkProduct"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Integer>> of(@Header("token") String token, @Url String url, @QueryMap Map<String, Object> paramsMap);
    }
}
