/*
 * Sends feedback text as a GET request to feedback/add on AppConfig.HOST. The token goes in a
 * header and the request map goes as query parameters. The reply wraps an Entity with no fields,
 * so only the wrapper's own status and message carry information.
 */
package com.health.mine.data.remote.api;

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

public class FeedBackApi extends BaseApi<GenericResp<FeedBackApi.Entity>> {

    @ApiParam
    private String content;

    public FeedBackApi(String content) {
        this.content = content;
    }


    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class)
                .of(   getToken()
                       ,getUrl(AppConfig.HOST, "feedback/add")
                       , getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(
                                           @Header("token") String token
                                          ,@Url String url
                                          , @QueryMap Map<String, Object> map
        );
    }

    /**
     * Declares no fields, so none of the reply's payload is kept.
     */
    public static class Entity {

    }

}
