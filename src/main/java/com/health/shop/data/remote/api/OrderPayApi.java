/*
 * Pays for one order by posting to "order/pay" with the token header and a form-encoded body from
 * getRequestMap. The tagged fields hold the order id, pay type, submit type and payment password.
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

public class OrderPayApi extends BaseApi<GenericResp<Object>> {
    public static class Entity {
    }

    /**
     * These fields are public and not final, so a caller can change them after construction and
     * before build.
     */
    @ApiParam
    public long id;

    @ApiParam
    public int pay_type;
    @ApiParam
    public int submit_type;
    @ApiParam
    public String pay_password;

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Object>> of(
                @Header("token") String token,
                @Url String url,
                @FieldMap Map<String, Object> kv);
    }

    /**
     * The orderPassword argument is stored as pay_password; because the request is a form POST, it
     * travels in the body rather than in the query string.
     */
    public OrderPayApi(long id, int payType, int submit_type,String orderPassword) {
        this.id = id;
        this.pay_type = payType;
        this.submit_type = submit_type;
        this.pay_password =  orderPassword;
    }

    @Override
    public Flowable<GenericResp<Object>> build() {
        return ((Api) createApi(Api.class))
                .of(getToken(), getUrl(AppConfig.HOST, "order/pay"), getRequestMap());
    }
}
