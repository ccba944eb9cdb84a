/*
 * Submits a payment order as a form-encoded POST to payOrder/submit on AppConfig.HOST. The token
 * goes in a header and the request map goes as form fields. The payload fields are an integer
 * pay_type and a float amount. The reply's data is typed as Object, so its shape is not fixed by
 * this class.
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

public class RechargePayForApi extends BaseApi<GenericResp<Object>> {
    @ApiParam
    private int pay_type;
    @ApiParam
    private float amount;

    public RechargePayForApi(int pay_type, float amount) {
        this.pay_type = pay_type;
        this.amount = amount;
    }


    @Override
    public Flowable<GenericResp<Object>> build() {
        return createApi(Api.class)
                .of(    getToken()
                        ,getUrl(AppConfig.HOST, "payOrder/submit")
                        , getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Object>> of(
                                           @Header("token") String token
                                          ,@Url String url
                                          , @FieldMap Map<String, Object> map
        );
    }



}
