/*
 * Loads one order's detail as an authenticated GET. Unlike the sibling classes, the order id is
 * not a tagged parameter here; it becomes part of the URL path.
 */
package com.health.shop.data.remote.api;

import com.health.entity.OrderEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class OrderDetailApi extends BaseApi<GenericResp<OrderEntity>> {
    private long id;
    public static class Entity{}
    public interface Api {
        @GET
        Flowable<GenericResp<OrderEntity>> of(@Header("token") String token, @Url String url, @QueryMap Map<String, Object> kv);
    }

    public OrderDetailApi(long orderId) {
        this.id = orderId;
    }

    @Override
    public Flowable<GenericResp<OrderEntity>> build() {
        // String concatenation places the id in the path, so an orderId of 42 requests
        // "order/detail/42"; getRequestMap's map is still passed as the query map.
        return ((Api) createApi(Api.class))
                .of(getToken(), getUrl(AppConfig.HOST, "order/detail/" + id), getRequestMap());
    }
}
