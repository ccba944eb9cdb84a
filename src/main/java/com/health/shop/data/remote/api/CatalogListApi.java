/*
 * Fetches TwoCategoryEntity items with a GET to catalog/list2. The only @ApiParam field is
 * parent_id, passed to the constructor. Unlike CatalogApi, this request sends the token header.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.TwoCategoryEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListDataResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class CatalogListApi extends BaseApi<GenericListDataResp<TwoCategoryEntity>> {
    @ApiParam
    private long parent_id;

    public CatalogListApi(long parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public Flowable<GenericListDataResp<TwoCategoryEntity>> build() {
        // The path is catalog/list2, not catalog/list. The generic return type must match Api.of's
        // declared type, or the assignment will not compile.
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "catalog/list2"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListDataResp<TwoCategoryEntity>> of(@Header("token") String s, @Url String url, @QueryMap Map<String, Object> paramsMap);
    }

}
