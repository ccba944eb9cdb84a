/*
 * Describes a paged GET to doctor/list on AppConfig.HOST that yields a GenericListResp of
 * DoctorListEntity. The constructor stores page and limit in @ApiParam fields, and build() creates
 * the Retrofit interface with getRequestMap() as the query map. The returned Flowable sends
 * nothing until it is subscribed, for example by HealthRemoteDataSource.sendData.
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

public class DoctorListApi extends BaseApi<GenericListResp<DoctorListEntity>> {

    @ApiParam
    private int page;
    @ApiParam
    private int limit;

    public DoctorListApi(int page, int limit) {
        this.page = page;
        this.limit = limit;
    }

    @Override
    public Flowable<GenericListResp<DoctorListEntity>> build() {
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "doctor/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListResp<DoctorListEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
