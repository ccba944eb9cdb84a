/*
 * Fetches a page of new promotions through a GET to "promotionNew/list" with no token header. The
 * caller sets limit and page at construction, and build sends getRequestMap's map as query
 * parameters, returning items of the same RecommendListEntity type that RecommendListApi uses.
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

public class PromotionNewApi extends BaseApi<GenericListResp<RecommendListEntity>> {
    @ApiParam
    private int limit;
    @ApiParam
    private int page;

    public interface Api {
        @GET
        Flowable<GenericListResp<RecommendListEntity>> of(@Url String url, @QueryMap Map<String, Object> kv);
    }

    /**
     * Both arguments are ints, so swapping limit and page compiles without error.
     */
    public PromotionNewApi(int limit, int page) {
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<RecommendListEntity>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(AppConfig.HOST, "promotionNew/list"), getRequestMap());
    }
}
