/*
 * Describes a GET to banner/list for one page of banners. The page_name and publish_channel
 * parameters take the three int codes declared here. Both constructors fix publish_channel to HOME
 * (1), limit to 5 and page to 1, so at most the first five banners are requested. Entity carries
 * the items together with the server's paging totals.
 */
package com.health.health.data.remote.api;

import com.health.health.data.remote.entity.BannerEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class HealthKnowledgeBannerApi extends BaseApi<GenericResp<HealthKnowledgeBannerApi.Entity>> {

    /**
     * These codes serve as page_name values, and HOME is also the fixed publish_channel value.
     */
    public static final int HOME = 1;
    public static final int HEALTH_KNOWLEDGE = 2;
    public static final int HEALTH_SHOP_HOME = 3;

    @ApiParam
    private String activity_citys;
    @ApiParam
    private int page_name;
    @ApiParam
    private int publish_channel;
    @ApiParam
    private int limit;
    @ApiParam
    private int page;

    /**
     * The caller picks the city text and the page code, for example HEALTH_SHOP_HOME (3).
     */
    public HealthKnowledgeBannerApi(String activity_citys, int page_name) {
        this.activity_citys = activity_citys;
        this.page_name = page_name;
        this.publish_channel = HOME;
        this.limit = 5;
        this.page = 1;
    }

    /**
     * The no-argument form sends an empty city string and page_name HEALTH_KNOWLEDGE (2).
     */
    public HealthKnowledgeBannerApi() {
        this.activity_citys = "";
        this.page_name = HEALTH_KNOWLEDGE;
        this.publish_channel = HOME;
        this.limit = 5;
        this.page = 1;
    }


    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "banner/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * The public fields pair the banner list with the paging data; with limit 5 and page 1,
     * totalPage tells whether more banners exist beyond those returned.
     */
    public static class Entity {
        public List<BannerEntity> items;
        public int limit;
        public int page;
        public int totalCount;
        public int totalPage;
    }
}
