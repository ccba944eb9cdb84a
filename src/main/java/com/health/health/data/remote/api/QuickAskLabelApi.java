/*
 * Describes a GET to contentInquiry/lables with getToken() as the "token" header and no @ApiParam
 * fields. The response data is typed as a string-to-string map.
 */
package com.health.health.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class QuickAskLabelApi extends BaseApi<GenericResp<Map<String, String>>> {
    @Override
    public Flowable<GenericResp<Map<String, String>>> build() {
        // With no @ApiParam fields, whatever getRequestMap() returns is the only source of query
        // parameters.
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "contentInquiry/lables"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Map<String, String>>> of(@Header("token") String string, @Url String url, @QueryMap Map<String, Object> params);
    }

    public static class Entity {

    }
}
