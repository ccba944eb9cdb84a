/*
 * Fetches a page of recommended promotions through a GET to "promotionRecommend/list" with no
 * token header. limit and page come from the constructor, and getRequestMap supplies the query
 * map.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.RecommendListEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class RecommendListApi extends BaseApi<GenericListResp<RecommendListEntity>> {
    @ApiParam
    private Integer limit;
    @ApiParam
    private Integer page;

    public interface Api {
        @GET
        Flowable<GenericListResp<RecommendListEntity>> of(@Url String url, @QueryMap Map<String, Object> kv);
    }

    public RecommendListApi(Integer limit, Integer page) {
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<RecommendListEntity>> build() {
        return ((Api) createApi(Api.class))
                .of(getUrl(AppConfig.HOST, "promotionRecommend/list"), getRequestMap());
    }
}
