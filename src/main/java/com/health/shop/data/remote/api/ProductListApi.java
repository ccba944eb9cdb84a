/*
 * Searches products by keyword through a GET to "product/searchByKeyword" with no token header.
 * The keyword, sort field, sort direction and page come from the constructor, the page size is
 * fixed at 10, and getRequestMap's map becomes the query string.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.ProductListEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ProductListApi extends BaseApi<GenericListResp<ProductListEntity>> {
    @ApiParam
    private String keyword;
    @ApiParam
    private String order_field;

    /**
     * Choices for order_field, the same as in ProductCategoryListApi; the constructor still
     * accepts any String.
     */
    public static final String FIELD_TIME = "create_time";

    public static final String FIELD_SALE = "sale";

    public static final String FIELD_PRICE = "price";

    @ApiParam
    private String order_side;

    /**
     * Choices for order_side, likewise unchecked.
     */
    public static final String SIDE_ASC = "asc";

    public static final String SIDE_DESC = "desc";
    @ApiParam
    private int limit;
    @ApiParam
    private int page;

    public interface Api {
        @GET
        Flowable<GenericListResp<ProductListEntity>> of(@Url String url, @QueryMap Map<String, Object> kv);
    }

    /**
     * order_field and order_side are both Strings, so swapping them compiles silently.
     */
    public ProductListApi(String keyword, String order_field, String order_side, int page) {
        this.keyword = keyword;
        this.order_field = order_field;
        this.order_side = order_side;
        // Fixed; the constructor has no size argument.
        this.limit = 10;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<ProductListEntity>> build() {
        return ((Api) createApi(Api.class))
                .of(getUrl(AppConfig.HOST, "product/searchByKeyword"), getRequestMap());
    }
}
