/*
 * Posts a question about one product to "message/question". The current token goes in a "token"
 * header, and the map from getRequestMap is sent as a form-encoded body via @FieldMap, so the
 * values stay out of the URL.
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

public class MessageApi extends BaseApi<GenericResp<MessageApi.Entity>> {
    @ApiParam
    private long product_id;
    @ApiParam
    private String question;

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Entity>> of(@Header("token") String token, @Url String url, @FieldMap Map<String, Object> kv);
    }

    /**
     * Both values are fixed here; the class has no setters, so a new instance is needed for each
     * question.
     */
    public MessageApi(long product_id, String question) {
        this.product_id = product_id;
        this.question = question;
    }

    /**
     * Empty type used only as the response payload parameter; it declares no fields.
     */
    public static class Entity {
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return ((Api) createApi(Api.class))
                .of(getToken(), getUrl(AppConfig.HOST, "message/question"), getRequestMap());
    }
}
