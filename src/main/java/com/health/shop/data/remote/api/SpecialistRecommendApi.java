/*
 * Pages through recommendation entries with a GET to specialistRecommend/list and returns a
 * GenericListResp of RecommendListEntity. The caller supplies the page size and page number, which
 * are stored in two @ApiParam fields. No token header is sent.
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

public class SpecialistRecommendApi extends BaseApi<GenericListResp<RecommendListEntity>> {
    @ApiParam
    private int limit;
    @ApiParam
    private int page;

    /**
     * Arguments are limit first, then page. For example, (20, 2) sets limit to 20 and page to 2,
     * and passing them swapped would silently request a different slice.
     */
    public SpecialistRecommendApi(int limit, int page) {
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<RecommendListEntity>> build() {
        return createApi(Api.class)
                .of(
                        getUrl(AppConfig.HOST, "specialistRecommend/list"),
                        getRequestMap());
    }

    public interface Api {
        @GET Flowable<GenericListResp<RecommendListEntity>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
