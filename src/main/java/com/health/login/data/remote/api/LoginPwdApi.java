/*
 * Requests a password login by posting phone and password as a url-encoded form to the login path
 * under AppConfig.HOST. The response body maps to Entity, which holds the single string t.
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

public class LoginPwdApi extends BaseApi<GenericResp<LoginPwdApi.Entity>> {
    @ApiParam
    private String phone;
    @ApiParam
    private String password;

    public LoginPwdApi(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        Api api= createApi(Api.class);
        // The @Url parameter lets the address come from getUrl at call time, because the Api
        // annotation itself carries no path.
        return api.of(getUrl(AppConfig.HOST,"login"),getRequestMap());
    }
    public  interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<LoginPwdApi.Entity>> of(@Url String url, @FieldMap Map<String,Object> params);
    }
    public static class Entity{
        public  String t;
    }
}
