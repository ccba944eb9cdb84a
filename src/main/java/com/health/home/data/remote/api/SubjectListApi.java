/*
 * Builds a GET to "promotionSubject/list" on AppConfig.HOST with getRequestMap() as its query map.
 * Page size and page number come from the constructor, and build() returns the Retrofit call as a
 * Flowable of a SubjectListEntity list response.
 */
package com.health.home.data.remote.api;

import com.health.home.data.remote.entity.SubjectListEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class SubjectListApi extends BaseApi<GenericListResp<SubjectListEntity>> {

    //每页显示的记录数
    @ApiParam
    private Integer limit;
    //页号
    @ApiParam
    private Integer page;

    /**
     * Both values are boxed, so null is accepted here.
     */
    public SubjectListApi(Integer limit, Integer page) {
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<SubjectListEntity>> build() {

        Api api = createApi(Api.class);
        return api.of(getUrl(AppConfig.HOST, "promotionSubject/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListResp<SubjectListEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

}
