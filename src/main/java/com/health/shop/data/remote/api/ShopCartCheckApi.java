/*
 * Sets the checked state of cart items by posting to "cart/checkedBySku" with the token header.
 * One String carries the SKU ids and an int carries the check value, and both are sent as form
 * fields.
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

public class ShopCartCheckApi extends BaseApi<GenericResp<Object>> {
    /**
     * The ids come as one ready-made String; this class does not build, split or check its format.
     */
    @ApiParam
    private String product_sku_ids;
    @ApiParam
    private int check;

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Object>> of(@Header("token") String token, @Url String url, @FieldMap Map<String, Object> kv);
    }

    public ShopCartCheckApi(String product_sku_ids, int check) {
        this.product_sku_ids = product_sku_ids;
        this.check = check;
    }

    @Override
    public Flowable<GenericResp<Object>> build() {
        return ((Api) createApi(Api.class))
                .of(getToken(), getUrl(AppConfig.HOST, "cart/checkedBySku"), getRequestMap());
    }
}
