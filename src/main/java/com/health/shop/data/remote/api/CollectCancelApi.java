/*
 * Sends a GET to collect/product/cancel with the token header and product_id. It matches
 * CollectAddApi except for the path. The reply is the bare Resp with no payload.
 */
package com.health.shop.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.Resp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class CollectCancelApi extends BaseApi<Resp> {
    @ApiParam
    private long product_id;

    public CollectCancelApi(long product_id) {
        this.product_id = product_id;
    }

    @Override
    public Flowable<Resp> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "collect/product/cancel"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<Resp> of(@Header("token") String s, @Url String url, @QueryMap Map<String, Object> paramsMap);
    }

    /**
     * An empty nested class that neither build() nor Api uses.
     */
    public static class Entity {

    }
}
