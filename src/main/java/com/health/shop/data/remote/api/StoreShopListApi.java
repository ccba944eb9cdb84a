/*
 * Searches one store's products with a GET to product/searchByEnterprise and returns a
 * GenericListResp of ShopDetailEntity. The constructor takes the store id, root category id, sort
 * field, sort direction and page number. It fixes the page size itself, and all six values are
 * held in @ApiParam fields. The public constants name the sort fields and directions that callers
 * pass in.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.ShopDetailEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class StoreShopListApi extends BaseApi<GenericListResp<ShopDetailEntity>> {

    /**
     * Values intended for order_field; the constructor accepts any String and does not check
     * against these.
     */
    public static final String FIELD_TIME = "create_time";
    public static final String FIELD_SALE = "sale";
    public static final String FIELD_PRICE = "price";

    /**
     * Values intended for order_side, again unchecked.
     */
    public static final String SIDE_ASC = "asc";
    public static final String SIDE_DESC = "desc";

    @ApiParam private long enterprise_id;
    @ApiParam private String root_category_id;
    @ApiParam private String order_side;
    @ApiParam private String order_field;
    @ApiParam private int page;
    @ApiParam private int limit;

    /**
     * order_field comes before order_side here, the reverse of the field declarations. For
     * example, (5, cat, FIELD_PRICE, SIDE_ASC, 1) sorts store 5's products in category cat by
     * price, ascending.
     */
    public StoreShopListApi(long enterprise_id, String root_category_id, String order_field, String order_side, int page) {
        this.enterprise_id = enterprise_id;
        this.root_category_id = root_category_id;
        this.order_field = order_field;
        this.order_side = order_side;
        // Page size is not a parameter, so every instance asks for 10 items per page.
        this.limit = 10;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<ShopDetailEntity>> build() {
        return createApi(Api.class)
                .of(
                        getUrl(AppConfig.HOST, "product/searchByEnterprise"),
                        getRequestMap());
    }

    public interface Api {
        @GET Flowable<GenericListResp<ShopDetailEntity>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
