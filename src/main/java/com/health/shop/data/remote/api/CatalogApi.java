/*
 * Fetches the catalog list with a GET to catalog/list on AppConfig.HOST, with no token header. The
 * class has no parameter fields. The reply is parsed into a GenericListDataResp of CatalogEntity.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.CatalogEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListDataResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class CatalogApi extends BaseApi<GenericListDataResp<CatalogEntity>> {
    @Override
    public Flowable<GenericListDataResp<CatalogEntity>> build() {
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "catalog/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListDataResp<CatalogEntity>> of(@Url String url, @QueryMap Map<String, Object> paramsMap);
    }

}
