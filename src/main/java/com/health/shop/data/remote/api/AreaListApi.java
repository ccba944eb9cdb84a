/*
 * Requests area data from dict/areaGdList with a GET and no token header. The class has no
 * parameter fields, so only what getRequestMap() supplies is sent. The payload is a map from
 * String keys to lists of AreaEntity.
 */
package com.health.shop.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.event.AreaEntity;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 地域信息
 **/
public class AreaListApi extends BaseApi<GenericResp<Map<String, List<AreaEntity>>> > {
    @Override
    public Flowable<GenericResp<Map<String, List<AreaEntity>>>> build() {
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "dict/areaGdList"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Map<String, List<AreaEntity>>>>  of(@Url String url, @QueryMap Map<String,Object> paramsMap);
    }

}
