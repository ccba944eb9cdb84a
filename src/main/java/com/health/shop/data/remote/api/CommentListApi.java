/*
 * Loads a page of comments with a GET to comment/list, with no token header. Callers supply
 * product_id, page and limit. The reply is a GenericListResp of CommentEntity.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.CommentEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class CommentListApi extends BaseApi<GenericListResp<CommentEntity>> {
    @ApiParam
    private long product_id;
    @ApiParam
    private int page;
    @ApiParam
    private int limit;

    /**
     * Stores page and limit as given, with no defaults and no range checks. For example, a page of
     * 0 or a negative limit passes straight to the server.
     */
    public CommentListApi(long product_id, int page, int limit) {
        this.product_id = product_id;
        this.page = page;
        this.limit = limit;
    }

    @Override
    public Flowable<GenericListResp<CommentEntity>> build() {
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "comment/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListResp<CommentEntity>> of(@Url String url, @QueryMap Map<String, Object> paramsMap);
    }
}
