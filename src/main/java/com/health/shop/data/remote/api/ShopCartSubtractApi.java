/*
 * Sends a form-encoded POST to cart/subtract with the token header, carrying the product id, SKU
 * id and quantity passed to the constructor. The response payload is left untyped as Object. The
 * three @ApiParam fields are private and set only in the constructor, so a new instance is needed
 * for each request.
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

public class ShopCartSubtractApi extends BaseApi<GenericResp<Object>> {

    @ApiParam private long product_id;
    @ApiParam private long product_sku_id;
    @ApiParam private int quantity;

    public ShopCartSubtractApi(long product_id, long product_sku_id, int quantity) {
        this.product_id = product_id;
        this.product_sku_id = product_sku_id;
        this.quantity = quantity;
    }

    @Override
    public Flowable<GenericResp<Object>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "cart/subtract"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded @POST Flowable<GenericResp<Object>> of(@Header("token") String token, @Url String url, @FieldMap Map<String, Object> map);
    }
}
