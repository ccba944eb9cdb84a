/*
 * Submits a new-account registration as a url-encoded form POST to the register path under
 * AppConfig.HOST. It carries the phone, password, SMS code and a protocol field. The reply's
 * Entity declares no fields, so callers can only check the response itself.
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

public class RegisterApi extends BaseApi<GenericResp<RegisterApi.Entity>> {
    @ApiParam
    private String phone;
    @ApiParam
    private String password;
    @ApiParam
    private String sms_code;
    @ApiParam
    private String protocol;

    public RegisterApi(String phone, String password, String sms_code) {
        this.phone = phone;
        this.password = password;
        this.sms_code = sms_code;
        // protocol is not a constructor argument: every request built here sends the fixed value
        // "1" alongside the user's data.
        this.protocol = "1";
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        Api api = createApi(Api.class);
        return api.of(getUrl(AppConfig.HOST, "register"), getRequestMap());
    }


    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<RegisterApi.Entity>> of(@Url String url, @FieldMap Map<String, Object> params);
    }

    public static class Entity {
    }
}
