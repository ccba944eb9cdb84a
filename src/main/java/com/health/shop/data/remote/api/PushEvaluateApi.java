/*
 * Submits an order review by posting to "comment/add" with the token header and a form-encoded
 * body. The tagged fields hold delivery and service star ratings, a none_state value, the order id
 * and a JSON string of per-product comments.
 */
package com.health.shop.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class PushEvaluateApi extends BaseApi<GenericResp<PushEvaluateApi.Entity>> {
    public static class Entity {
    }

    @ApiParam
    int delivery_star;
    @ApiParam
    int none_state;
    @ApiParam
    long order_id;
    /**
     * Ready-made JSON text sent as one form field; this class neither serializes nor checks it.
     */
    @ApiParam
    String product_comment_json;
    @ApiParam
    int service_star;

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Entity>> of(@Header("token") String token, @Url String url, @FieldMap Map<String, Object> kv);
    }

    /**
     * deliveryStar, noneState and serviceStar are all ints, so mixing up their positions compiles
     * silently; keep the declared order.
     */
    public PushEvaluateApi(int deliveryStar, int noneState, long orderId, String commentJson, int serviceStar) {
        this.delivery_star = deliveryStar;
        this.none_state = noneState;
        this.order_id = orderId;
        this.product_comment_json = commentJson;
        this.service_star = serviceStar;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return ((Api) createApi(Api.class))
                .of(getToken(), getUrl(AppConfig.HOST, "comment/add"), getRequestMap());
    }
}
