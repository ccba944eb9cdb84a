/*
 * Describes a keyword search GET to doctor/searchByKeyword that returns the same GenericListResp
 * of DoctorListEntity as the plain doctor list. The keyword, limit and page sit in @ApiParam
 * fields and reach the request through getRequestMap() as query parameters.
 */
package com.health.health.data.remote.api;

import com.health.health.data.remote.entity.DoctorListEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ExpertSearchApi extends BaseApi<GenericListResp<DoctorListEntity>> {

    @ApiParam
    private String keyword;
    @ApiParam
    private Integer limit;
    @ApiParam
    private Integer page;

    /**
     * Arguments go in the order keyword, limit, page, which is the reverse of DoctorListApi(page,
     * limit), so swapped ints compile silently here.
     */
    public ExpertSearchApi(String keyword, Integer limit, Integer page) {
        this.keyword = keyword;
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<DoctorListEntity>> build() {
        // Uses the same response type as DoctorListApi, so one list adapter can show both browse
        // and search results.
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "doctor/searchByKeyword"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListResp<DoctorListEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
