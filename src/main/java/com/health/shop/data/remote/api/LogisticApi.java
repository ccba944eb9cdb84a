/*
 * Requests tracking data for one order from "goExpress" as a GET with no token header; both tagged
 * values come from the constructor, and the map from getRequestMap becomes the query string.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.LogisticEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class LogisticApi extends BaseApi<GenericResp<LogisticEntity>> {
    @ApiParam
    private String orderNo;//订单号
    @ApiParam
    private String type;

    public interface Api {
        @GET
        Flowable<GenericResp<LogisticEntity>> of(@Url String url, @QueryMap Map<String, Object> kv);
    }

    /**
     * Both arguments are Strings, so passing them in swapped order still compiles; keep orderNo
     * first and type second.
     */
    public LogisticApi(String orderNo, String type) {
        this.orderNo = orderNo;
        this.type = type;
    }

    @Override
    public Flowable<GenericResp<LogisticEntity>> build() {
        return ((Api) createApi(Api.class))
                .of(getUrl(AppConfig.HOST, "goExpress"), getRequestMap());
    }
}
