/*
 * Sends a form-encoded POST to sendSms on AppConfig.HOST carrying type, t and phone as form
 * fields. No token header is sent. The reply's Entity declares no fields.
 */
package com.health.mine.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SendMessageApi extends BaseApi<GenericResp<SendMessageApi.Entity>> {
    private static final String URL = "sendSms";

    @ApiParam
    private int type;
    /**
     * Passed through unchanged from the caller. SendMessageTokenApi's reply Entity exposes a
     * public string field of the same name.
     */
    @ApiParam
    private String t;

    @ApiParam
    private String phone;


    /**
     * All three values are stored as given, and nothing here checks for null or empty input.
     */
    public SendMessageApi(int type, String t, String phone) {
        this.type = type;
        this.t = t;
        this.phone=phone;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class)
                .of(getUrl(AppConfig.HOST, URL), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Entity>> of(@Url String url, @FieldMap Map<String, Object> map);
    }

    public static class Entity {

    }
}
