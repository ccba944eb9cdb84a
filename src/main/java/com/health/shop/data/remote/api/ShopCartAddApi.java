/*
 * Adds a quantity of one product SKU to the cart by posting to "cart/add" with the token header
 * and a form-encoded body built from getRequestMap.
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

public class ShopCartAddApi extends BaseApi<GenericResp<Object>> {
    @ApiParam
    private long product_id;
    @ApiParam
    private long product_sku_id;
    /**
     * Sent as given; nothing in this class checks for a zero or negative count.
     */
    @ApiParam
    private int quantity;

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Object>> of(@Header("token") String token, @Url String url, @FieldMap Map<String, Object> kv);
    }

    /**
     * product_id and product_sku_id are both longs, so swapping them compiles; the product id
     * comes first.
     */
    public ShopCartAddApi(long product_id, long product_sku_id, int quantity) {
        this.product_id = product_id;
        this.product_sku_id = product_sku_id;
        this.quantity = quantity;
    }

    @Override
    public Flowable<GenericResp<Object>> build() {
        return ((Api) createApi(Api.class)).of(
                getToken(),
                getUrl(AppConfig.HOST, "cart/add"),
                getRequestMap());
    }
}
