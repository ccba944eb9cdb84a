/*
 * Describes a GET to "banner/list" on AppConfig.HOST, with getRequestMap() as the query map, and
 * the paged Entity the response carries. The constructor takes the city list and page code, and
 * sets channel 1, page size 5 and page 1, so each request built here asks for the first five
 * banners. build() creates the Retrofit interface and returns the call as a Flowable.
 */
package com.health.home.data.remote.api;

import com.health.home.data.remote.entity.BannerEntity;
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

public class BannerApi extends BaseApi<GenericResp<BannerApi.Entity>> {

    //首页
    public static final int HOME = 1;
    //健康知识
    public static final int HEALTH_KNOWLEDGE = 2;
    //健康商城首页
    public static final int HEALTH_SHOP_HOME = 3;

    //9001-十堰市,9002-襄阳市
    @ApiParam
    private String activity_citys;
    // 1-首页 2-健康知识 3-健康商城首页
    @ApiParam
    private int page_name;
    // 1-APP 2-微信小程序
    @ApiParam
    private int publish_channel;
    //每页显示的记录数
    @ApiParam
    private int limit;
    //页号
    @ApiParam
    private int page;


    public BannerApi(String activity_citys, int page_name) {
        this.activity_citys = activity_citys;
        this.page_name = page_name;

        publish_channel = 1;
        limit = 5;
        page = 1;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {

        Api api = createApi(Api.class);
        return api.of(getUrl(AppConfig.HOST, "banner/list"), getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<GenericResp<Entity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    public static class Entity {
        //每页显示的记录数
        public int limit;
        //页号
        public int page;
        //总记录数
        public int totalCount;
        //总页数
        public int totalPage;
        //列表数据
        public List<BannerEntity> items;
    }
}
