/*
 * Sends a GET to collect/enterprise/cancel with the token header and enterprise_id. It differs
 * from CollectStoreAddApi only in its path. The reply is the bare Resp with no payload.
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

public class CollectStoreCancelApi extends BaseApi<Resp> {
    @ApiParam
    private long enterprise_id;

    public CollectStoreCancelApi(long enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    @Override
    public Flowable<Resp> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "collect/enterprise/cancel"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<Resp> of(@Header("token") String token, @Url String url, @QueryMap Map<String, Object> paramsMap);
    }

    /**
     * An empty nested class that neither build() nor Api uses.
     */
    public static class Entity {

    }
}
