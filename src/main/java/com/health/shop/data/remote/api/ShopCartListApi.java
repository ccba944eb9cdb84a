/*
 * Fetches the cart contents with a GET to cart/list on AppConfig.HOST. build() sends getToken() as
 * the token header and the getRequestMap() entries as query parameters. It returns a Flowable of a
 * GenericResp whose Entity carries the totals, counts and item list. The class declares no request
 * fields of its own.
 */
package com.health.shop.data.remote.api;

import com.health.entity.ShopCartEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ShopCartListApi extends BaseApi<GenericResp<ShopCartListApi.Entity>> {

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "cart/list"), getRequestMap());
    }

    public static class Entity {
        public float product_total_amount;
        public int checked_product_count;
        public float checked_product_amount;
        public int product_total_count;
        public List<ShopCartEntity> cart_item_list;
    }

    public interface Api {
        @GET Flowable<GenericResp<Entity>> of(@Header("token") String token, @Url String url, @QueryMap Map<String, Object> map);
    }
}
