/*
 * Describes the request for one article: build() sends a GET for contentInformatica/detail/<id> on
 * AppConfig.HOST and emits a GenericResp holding a single ContentInformaticaEntity.
 */
package com.health.news.data.remote.api;

import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class NewsDetailApi extends BaseApi<GenericResp<ContentInformaticaEntity>> {

    @ApiParam
    private long id;

    public NewsDetailApi(long id) {
        this.id = id;
    }

    @Override
    public Flowable<GenericResp<ContentInformaticaEntity>> build() {
        // The id goes into the path by string concatenation, so id 42 gives
        // contentInformatica/detail/42; it is also an @ApiParam field read by getRequestMap().
        return ((NewsDetailApi.Api) createApi(NewsDetailApi.Api.class)).of(getUrl(AppConfig.HOST, "contentInformatica/detail/" + id), getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<GenericResp<ContentInformaticaEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
