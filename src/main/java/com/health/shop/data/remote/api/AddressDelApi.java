/*
 * Builds a GET to address/delete on AppConfig.HOST. It sends getRequestMap() as query parameters
 * and the token in a "token" header. The constructor's id is the only @ApiParam field. The
 * response wraps a String payload.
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

public class AddressDelApi extends BaseApi<GenericResp<String>> {
    @ApiParam
    private long id;

    public AddressDelApi(long id) {
        this.id = id;
    }

    @Override
    public Flowable<GenericResp<String>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "address/delete"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<String>> of(@Header("token") String s, @Url String url, @QueryMap Map<String, Object> paramsMap);
    }
}
