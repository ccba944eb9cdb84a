/*
 * Requests an SMS-code login by posting the phone and sms_code fields as a url-encoded form to
 * smsLogin under AppConfig.HOST. The reply body is read into Entity, whose only field is the
 * string t.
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

public class LoginCodeApi extends BaseApi<GenericResp<LoginCodeApi.Entity>> {

    @ApiParam
    private String phone;
    @ApiParam
    private String sms_code;

    public LoginCodeApi(String phone, String sms_code) {
        this.phone = phone;
        this.sms_code = sms_code;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        Api api = createApi(Api.class);
        // createApi is called on every build to supply the Retrofit implementation, and
        // getRequestMap supplies the form fields; both are inherited from BaseApi.
        return api.of(getUrl(AppConfig.HOST, "smsLogin"), getRequestMap());
    }


    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<LoginCodeApi.Entity>> of(@Url String url, @FieldMap Map<String, Object> params);
    }

    public static class Entity {
        public String t;
    }
}
