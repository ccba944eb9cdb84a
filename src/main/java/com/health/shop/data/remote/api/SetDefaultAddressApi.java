/*
 * Marks one saved address as the default with an authenticated GET to "address/setDefault". The id
 * from the constructor is the only tagged field, and the response payload is typed as a String.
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

public class SetDefaultAddressApi extends BaseApi<GenericResp<String>> {
    @ApiParam
    private long id;

    public interface Api {
        @GET
        Flowable<GenericResp<String>> of(@Header("token") String token, @Url String url, @QueryMap Map<String, Object> kv);
    }

    /**
     * The id is fixed per instance; there is no setter.
     */
    public SetDefaultAddressApi(long id) {
        this.id = id;
    }

    @Override
    public Flowable<GenericResp<String>> build() {
        return ((Api) createApi(Api.class))
                .of(getToken(), getUrl(AppConfig.HOST, "address/setDefault"), getRequestMap());
    }
}
