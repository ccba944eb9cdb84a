/*
 * Searches products within a category through a GET to "product/searchByCategory" with no token
 * header. Results are sorted by a field and direction the caller picks, using the constants
 * declared here; the page size is fixed at 10 and the caller gives the page number.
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

public class ProductCategoryListApi extends BaseApi<GenericListResp<ProductListEntity>> {

    @ApiParam
    private long root_category_id;
    /**
     * Held as a String so the constructor can store either a numeric id or an empty value for the
     * no-filter case.
     */
    @ApiParam
    private String category_id;
    @ApiParam
    private String order_field;

    /**
     * Values offered for order_field; the constructor accepts any String, so nothing enforces
     * these.
     */
    public static final String FIELD_TIME = "create_time";

    public static final String FIELD_SALE = "sale";

    public static final String FIELD_PRICE = "price";

    @ApiParam
    private String order_side;

    /**
     * Values offered for order_side, also unchecked by the constructor.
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

    public ProductCategoryListApi(long root_category_id, long category_id, String order_field, String order_side, int page) {
        this.root_category_id = root_category_id;
        this.order_field = order_field;
        this.order_side = order_side;
        // Fixed; the constructor takes no page-size argument.
        this.limit = 10;
        this.page = page;
        // -1 means no sub-category filter
        if (category_id == -1L) {
            this.category_id = "";
        } else {
            this.category_id = String.valueOf(category_id);
        }
    }

    @Override
    public Flowable<GenericListResp<ProductListEntity>> build() {
        return ((Api) createApi(Api.class))
                .of(getUrl(AppConfig.HOST, "product/searchByCategory"), getRequestMap());
    }
}
