/*
 * Builds a GET to "contentHealth/list" on AppConfig.HOST, sending getRequestMap() as the query
 * map, with a page size and page number chosen by the caller. build() creates the Retrofit
 * interface through createApi on each call and returns the request as a Flowable of a list
 * response.
 */
package com.health.home.data.remote.api;

import com.health.home.data.remote.entity.HealthContentEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class HealthContentListApi extends BaseApi<GenericListResp<HealthContentEntity>> {

    //每页显示的记录数
    @ApiParam
    private Integer limit;
    //页号
    @ApiParam
    private Integer page;

    /**
     * The parameters are boxed Integers, so null is accepted here.
     */
    public HealthContentListApi(Integer limit, Integer page) {
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<HealthContentEntity>> build() {

        Api api = createApi(Api.class);
        return api.of(getUrl(AppConfig.HOST, "contentHealth/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListResp<HealthContentEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

}
