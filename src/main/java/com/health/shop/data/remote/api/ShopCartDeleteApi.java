/*
 * Removes cart items by SKU, posting to "cart/deleteBySku" with the token header and a
 * form-encoded body whose only tagged field is the SKU id string.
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

public class ShopCartDeleteApi extends BaseApi<GenericResp<Object>> {
    @ApiParam
    private String product_sku_ids;

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Object>> of(@Header("token") String token, @Url String url, @FieldMap Map<String, Object> kv);
    }

    /**
     * The ids arrive as one String that this class passes on unchanged; it does not split, join or
     * check them.
     */
    public ShopCartDeleteApi(String product_sku_ids) {
        this.product_sku_ids = product_sku_ids;
    }

    @Override
    public Flowable<GenericResp<Object>> build() {
        return ((Api) createApi(Api.class))
                .of(getToken(), getUrl(AppConfig.HOST, "cart/deleteBySku"), getRequestMap());
    }
}
