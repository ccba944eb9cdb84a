/*
 * Fetches the value t that SendMessageApi needs before an SMS can be sent. The phone is posted as
 * a url-encoded form to a validateSmsForm path whose last segment depends on the purpose, and the
 * caller hands the reply's Entity.t on.
 */
package com.health.login.data.remote.api;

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

public class SendMessageTokenApi extends BaseApi<GenericResp<SendMessageTokenApi.Entity>> {

    /**
     * These constants choose the request path in the constructor and are also reused as the type
     * sent by SendMessageApi.
     */
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_FORGETPWD = 2;
    public static final int TYPE_LOGIN = 3;

    private String url = "";

    @ApiParam
    private String phone;

    public SendMessageTokenApi(int type, String phone) {
        // Example: TYPE_FORGETPWD (2) selects validateSmsForm/2. Any other value matches no case
        // and leaves url at its initial value.
        switch (type) {
            case TYPE_REGISTER:
                url = "validateSmsForm/1";
                break;
            case TYPE_FORGETPWD:
                url = "validateSmsForm/2";
                break;

            case TYPE_LOGIN:
                url = "validateSmsForm/3";
                break;
        }
        this.phone = phone;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        Api api = createApi(Api.class);
        return api.of(getUrl(AppConfig.HOST, url), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Entity>> of(@Url String url, @FieldMap Map<String, Object> params);
    }

    public static class Entity {
        public String t;
    }
}
