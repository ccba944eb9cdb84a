/*
 * Sets the payment password through a form-encoded POST to customer/setPayPassword on
 * AppConfig.HOST. The token goes in a header, and phone, payPassword and sms_code are the
 * @ApiParam fields. The reply's Entity has no fields, so the caller learns only success or failure
 * and the wrapper's message.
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
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SetPayPwdApi extends BaseApi<GenericResp<SetPayPwdApi.Entity>> {

    @ApiParam
    private String phone;
    @ApiParam
    private String payPassword;
    @ApiParam
    private String sms_code;

    /**
     * All three values are stored exactly as passed. Empty or null inputs are not rejected here
     * and reach the request as they are.
     */
    public SetPayPwdApi(String phone, String payPassword, String sms_code) {
        this.phone = phone;
        this.payPassword = payPassword;
        this.sms_code = sms_code;
    }


    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class)
                .of(
                         getToken()
                        , getUrl(AppConfig.HOST, "customer/setPayPassword")
                        , getRequestMap());
    }

    /**
     * Form-encoded POST, so the map entries travel in the request body rather than the URL.
     */
    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Entity>> of(
                                           @Header("token") String token
                                          ,@Url String url
                                          , @FieldMap Map<String, Object> map
        );
    }

    public static class Entity {

    }


}
