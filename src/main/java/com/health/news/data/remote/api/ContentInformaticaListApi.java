/*
 * Describes the paged news-list request. The constructor stores the classify, type, limit and page
 * query values, and build() sends them in a GET to contentInformatica/list on AppConfig.HOST
 * through a Retrofit interface, emitting a GenericListResp of ContentInformaticaEntity.
 */
package com.health.news.data.remote.api;

import com.health.news.data.remote.entity.ContentInformaticaEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ContentInformaticaListApi extends BaseApi<GenericListResp<ContentInformaticaEntity>> {

    /**
     * NewsHomeFragment's mTagTitles uses the same strings "1" to "8" in this order, so tab index i
     * maps to the code i + 1.
     */
    public static final String TYPE_REALTIME = "1";// 实时
    public static final String TYPE_HOTSPOT = "2";// 热点
    public static final String TYPE_POLICY = "3";// 政策
    public static final String TYPE_HEALTH = "4";// 健康
    public static final String TYPE_RECREATION = "5";// 娱乐
    public static final String TYPE_KIDS = "6";// 育儿
    public static final String TYPE_MEDICAL = "7";// 医疗
    public static final String TYPE_BEAUTY = "8";// 美容

    /**
     * These codes match ContentInformaticaEntity's item types 1, 2 and 3, which select the adapter
     * layout.
     */
    public static final String CLASSIFY_REALTIME = "1"; // 图文
    public static final String CLASSIFY_PICTURE = "2"; // 图片
    public static final String CLASSIFY_VIDEO = "3"; // 视频

    @ApiParam
    private String classify;
    @ApiParam
    private String type; // 主页面类型
    @ApiParam
    private Integer limit;
    @ApiParam
    private Integer page;

    public ContentInformaticaListApi(String classify, String type, Integer limit, Integer page) {
        this.classify = classify;
        this.type = type;
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<ContentInformaticaEntity>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(AppConfig.HOST, "contentInformatica/list"), getRequestMap());
    }

    public interface Api {

        @GET
        Flowable<GenericListResp<ContentInformaticaEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
