/*
 * Asks the server to send an SMS verification code by posting type, t and phone as a url-encoded
 * form to the sendSms path under AppConfig.HOST. In the forgotten-password flow the presenter
 * first obtains t from SendMessageTokenApi and passes TYPE_FORGETPWD as type, so the two calls
 * must happen in that order.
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

public class SendMessageApi extends BaseApi<GenericResp<SendMessageApi.Entity>> {
    private static final String URL="sendSms";
    @ApiParam
    private int type;
    @ApiParam
    private String t;
    @ApiParam
    private String phone;

    public SendMessageApi( int type, String t, String phone) {
        this.type = type;
        this.t = t;
        this.phone = phone;
    }


    @Override
    public Flowable<GenericResp<Entity>> build() {
        Api api= createApi(Api.class);
        return api.of(getUrl(AppConfig.HOST,URL),getRequestMap());
    }

    public static class Entity{
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<SendMessageApi.Entity>> of(@Url String url, @FieldMap Map<String,Object> params);
    }

}
