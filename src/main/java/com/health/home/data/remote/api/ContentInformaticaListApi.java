package com.health.home.data.remote.api;

import com.health.home.data.remote.entity.ContentInformaticaEntity;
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


    //实时信息
    public static final String CLASSIFY_REALTIME = "1";
    //健康资讯
    public static final String CLASSIFY_PICTURE = "2";
    //视频
    public static final String CLASSIFY_VIDEO = "3";


    //实时信息/健康资讯 1-实时 2-临时	3-政策	4-健康	5-娱乐	6-幼教	7-医疗	8-美容
    //视频 1-新闻时评	2-女性健康	3-中西医结合	4-中医养生	5-交通	6-教育放谈	7-形势要闻


    //实时  医疗
    public static final String TYPE_MEDICAL = "7";
    //实时 美容
    public static final String TYPE_BEAUTY = "8";

    //健康资讯 实时
    public static final String TYPE_REALTIME = "1";
    //健康资讯  热点
    public static final String TYPE_HOTSPOT = "2";
    //健康资讯  政策
    public static final String TYPE_POLICY = "3";
    //健康资讯  健康
    public static final String TYPE_HEALTH = "4";
    //健康资讯  娱乐
    public static final String TYPE_RECREATION = "5";
    //健康资讯  幼教
    public static final String TYPE_KIDS = "6";


    //文章分类id， 多个分类id逗号分开
    @ApiParam
    private String classify;
    //文章类型
    @ApiParam
    private String type;
    //每页显示的记录数
    @ApiParam
    private Integer limit;
    //页号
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

        Api api = createApi(Api.class);
        return api.of(getUrl(AppConfig.HOST, "contentInformatica/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListResp<ContentInformaticaEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

}
