/*
 * Lists items for a promotion subject with a GET and no token header. The reply is a
 * GenericListResp of GoodListEntity. Its page and limit are stored as given, without range checks.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.GoodListEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GoodShopListApi extends BaseApi<GenericListResp<GoodListEntity>> {
    @ApiParam
    private long subjectId;
    @ApiParam
    private int page;
    @ApiParam
    private int limit;

    public GoodShopListApi(long subjectId, int page, int limit) {
        this.subjectId = subjectId;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public Flowable<GenericListResp<GoodListEntity>> build() {
        // The path is built by string concatenation, so a subjectId of 12 gives
        // "promotionSubject/items/12". subjectId is also declared as an @ApiParam field.
        return createApi(Api.class).of(getUrl(AppConfig.HOST,"promotionSubject/items/"+subjectId ), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListResp<GoodListEntity>> of(@Url String url, @QueryMap Map<String, Object> paramsMap);
    }
}
