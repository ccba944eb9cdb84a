/*
 * Posts a form-encoded request to order/confirm with the token header. It carries the submit type,
 * one SKU id and a quantity. The reply wraps a ConfirmOrderEntity.
 */
package com.health.shop.data.remote.api;

import com.health.entity.ConfirmOrderEntity;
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

public class ConfirmOrderApi extends BaseApi<GenericResp<ConfirmOrderEntity>> {
    public static final int TYPE_BUY = 1;
    public static final int TYPE_CART = 2;
    @ApiParam
    private long product_sku_id;
    @ApiParam
    private int quantity;
    @ApiParam
    private int submit_type;

    /**
     * The argument order is submit_type, then product_sku_id, then quantity. None of them is
     * validated, so a quantity of 0 or a submit_type other than TYPE_BUY or TYPE_CART is sent
     * unchanged.
     */
    public ConfirmOrderApi(int submit_type, long product_sku_id,int quantity) {
        this.submit_type = submit_type;
        this.product_sku_id = product_sku_id;
        this.quantity = quantity;
    }

    @Override
    public Flowable<GenericResp<ConfirmOrderEntity>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "order/confirm"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<ConfirmOrderEntity>> of(@Header("token") String s, @Url String url, @FieldMap Map<String, Object> paramsMap);
    }
}
