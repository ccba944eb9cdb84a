/*
 * Empties the user's cart with an authenticated GET to "cart/clear". The class declares no tagged
 * fields and no constructor, yet build still passes getRequestMap's map as the query map.
 */
package com.health.shop.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ShopCartClearApi extends BaseApi<GenericResp<ShopCartClearApi.Entity>> {
    /**
     * Empty payload type; it declares no fields.
     */
    public static class Entity {
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Header("token") String token, @Url String url, @QueryMap Map<String, Object> kv);
    }
    @Override
    public Flowable<GenericResp<Entity>> build() {
        return ((Api) createApi(Api.class))
                .of(getToken(), getUrl(AppConfig.HOST, "cart/clear"), getRequestMap());
    }
}
