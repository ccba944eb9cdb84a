/*
 * Pages through the user's orders with an authenticated GET to "order/list". trade_state, limit
 * and page come from the constructor and are tagged @ApiParam, and build sends getRequestMap's map
 * as query parameters.
 */
package com.health.shop.data.remote.api;

import com.health.entity.OrderEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class OrderListApi extends BaseApi<GenericListResp<OrderEntity>> {
    public static class Entity {
    }

    @ApiParam
    private int trade_state;
    @ApiParam
    private int limit;
    @ApiParam
    private int page;

    public interface Api {
        @GET
        Flowable<GenericListResp<OrderEntity>> of(@Header("token") String token, @Url String url, @QueryMap Map<String, Object> kv);
    }

    /**
     * All three arguments are ints, so a call with the values out of order still compiles; keep
     * trade_state, limit, page.
     */
    public OrderListApi(int trade_state, int limit, int page) {
        this.trade_state = trade_state;
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<OrderEntity>> build() {
        return ((Api) createApi(Api.class))
                .of(getToken(), getUrl(AppConfig.HOST, "order/list"), getRequestMap());
    }
}
