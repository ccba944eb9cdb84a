/*
 * Sends a reminder for one order by posting to "order/remind" with the token header and a
 * form-encoded body from getRequestMap. The order id is the only tagged field.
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

public class OrderRemindApi extends BaseApi<GenericResp<Object>> {
    @ApiParam
    private long id;

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Object>> of(@Header("token") String token, @Url String url, @FieldMap Map<String, Object> kv);
    }

    /**
     * The orderId argument is stored in the tagged field named id.
     */
    public OrderRemindApi(long orderId) {
        this.id = orderId;
    }

    @Override
    public Flowable<GenericResp<Object>> build() {
        return ((Api) createApi(Api.class))
                .of(getToken(), getUrl(AppConfig.HOST, "order/remind"), getRequestMap());
    }
}
