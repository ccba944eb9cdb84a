/*
 * Queries collect/checkEnterprise with a GET, carrying the token header and enterprise_id. It is
 * shaped like CheckCollectApi, but the payload is typed as String rather than Integer, so callers
 * read the result as text.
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

public class CheckStoreCollectApi extends BaseApi<GenericResp<String>> {
    @ApiParam
    private long enterprise_id;
    public CheckStoreCollectApi(long enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    @Override
    public Flowable<GenericResp<String>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "collect/checkEnterprise"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<String>> of(@Header("token") String token, @Url String url, @QueryMap Map<String, Object> paramsMap);
    }
}
