/*
 * Requests banners from banner/list with a GET and no token header. Callers choose the cities,
 * location and page_name. The constructor fixes the channel and paging. The reply is a
 * GenericListResp of BannerEntity.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.BannerEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class BannerApi extends BaseApi<GenericListResp<BannerEntity>> {
    @ApiParam
    private String activity_citys;
    @ApiParam
    private String location;
    @ApiParam
    private int publish_channel;
    @ApiParam
    private int page_name;
    @ApiParam
    private int limit;
    @ApiParam
    private int page;

    /**
     * The constructor does not reference these constants, and nothing shown here maps them to a
     * field.
     */
    public static final int HOME = 1;
    public static final int HEALTH_KNOWLEDGE = 2;
    public static final int HEALTH_SHOP_HOME = 3;

    /**
     * The paging is fixed. publish_channel is always 1, page is always 1 and limit is always 5, so
     * each request asks only for the first page of five.
     */
    public BannerApi(String activity_citys, String location,int page_name) {
        this.activity_citys = activity_citys;
        this.page_name = page_name;
        this.location = location;
        this.publish_channel = 1;
        this.limit = 5;
        this.page = 1;
    }

    @Override
    public Flowable<GenericListResp<BannerEntity>> build() {
        // Unlike the address and collect requests, this one sends no token header.
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "banner/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListResp<BannerEntity>> of(@Url String url, @QueryMap Map<String, Object> paramsMap);
    }
}
