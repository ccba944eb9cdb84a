/*
 * Places an order for a single SKU with a form-encoded POST to order/submit. It sends the token
 * header plus the address, submit type, note, SKU and quantity given to the constructor. The
 * response Entity pairs an OrderSubmitEntity with a list of OrderEntity. Unlike the other request
 * classes here, the @ApiParam fields are public, so a caller can change them between construction
 * and build().
 */
package com.health.shop.data.remote.api;

import com.health.entity.OrderEntity;
import com.health.entity.OrderSubmitEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SubmitOrderApi extends BaseApi<GenericResp<SubmitOrderApi.Entity>> {
    @ApiParam public long address_id;
    @ApiParam public int submit_type;
    @ApiParam public String note;
    @ApiParam public long product_sku_id;
    @ApiParam public int quantity;

    /**
     * Arguments follow the field order: address id, submit type, note, SKU id, quantity. No
     * product id is taken, only the SKU.
     */
    public SubmitOrderApi(long address_id, int submit_type, String note, long product_sku_id, int quantity) {
        this.address_id = address_id;
        this.submit_type = submit_type;
        this.note = note;
        this.product_sku_id = product_sku_id;
        this.quantity = quantity;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "order/submit"), getRequestMap());
    }

    /**
     * Response payload: one submission record alongside a list of order entries.
     */
    public static class Entity {
        public OrderSubmitEntity order_submit;
        public List<OrderEntity> order_list;
    }

    public interface Api {
        @FormUrlEncoded @POST Flowable<GenericResp<Entity>> of(@Header("token") String token, @Url String url, @FieldMap Map<String, Object> map);
    }
}
