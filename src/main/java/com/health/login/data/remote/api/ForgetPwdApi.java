/*
 * Posts a phone number, new password and SMS code as a url-encoded form to the findPwd/setup path
 * under AppConfig.HOST and returns the reply as a Flowable. ForgetPwdPresenter.updatePwd builds it
 * from the trimmed values of the reset form.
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

public class ForgetPwdApi extends BaseApi<GenericResp<ForgetPwdApi.Entity>> {
    @ApiParam
    private String phone;
    @ApiParam
    private String password;
    @ApiParam
    private String sms_code;


    public ForgetPwdApi(String phone, String password, String sms_code) {
        this.phone = phone;
        this.password = password;
        this.sms_code = sms_code;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        Api api = createApi(Api.class);
        // The inherited request map becomes the form fields. Entity declares no fields, so only
        // the response's success state carries information.
        return api.of(getUrl(AppConfig.HOST, "findPwd/setup"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<ForgetPwdApi.Entity>> of(@Url String url, @FieldMap Map<String, Object> params);
    }

    public static class Entity {
    }

}
