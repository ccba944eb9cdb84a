/*
 * Describes the paged keyword search. keyword, limit and page are held as @ApiParam fields, and
 * build() sends getRequestMap() as query parameters in a GET to contentInformatica/searchByKeyword
 * on AppConfig.HOST, yielding a GenericListResp of ContentInformaticaEntity.
 */
package com.health.news.data.remote.api;

import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ContentInformaticaSearchApi extends BaseApi<GenericListResp<ContentInformaticaEntity>> {

    @ApiParam
    private String keyword;
    @ApiParam
    private Integer limit;
    @ApiParam
    private Integer page;

    public ContentInformaticaSearchApi(String keyword, Integer limit, Integer page) {
        this.keyword = keyword;
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<ContentInformaticaEntity>> build() {
        // The response type is the same as ContentInformaticaListApi's, so search results use the
        // same entity and list handling.
        return ((Api) createApi(Api.class)).of(getUrl(AppConfig.HOST, "contentInformatica/searchByKeyword"), getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<GenericListResp<ContentInformaticaEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
