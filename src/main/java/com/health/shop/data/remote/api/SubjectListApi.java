/*
 * Pages through promotion subjects with a GET to promotionSubject/list and returns a
 * GenericListResp of SubjectListEntity, without a token header. Limit and page are kept in
 * @ApiParam fields typed as boxed Integer. The request is otherwise shaped like the specialist
 * recommendation list.
 */
package com.health.shop.data.remote.api;

import com.health.entity.SubjectListEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class SubjectListApi extends BaseApi<GenericListResp<SubjectListEntity>> {

    @ApiParam
    private Integer limit;
    @ApiParam
    private Integer page;

    /**
     * Because the parameters are boxed, a caller can pass null here, unlike the int-based list
     * requests. The order is limit, then page.
     */
    public SubjectListApi(Integer limit, Integer page) {
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<SubjectListEntity>> build() {
        return createApi(SubjectListApi.Api.class)
                .of(
                        getUrl(AppConfig.HOST, "promotionSubject/list"),
                        getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListResp<SubjectListEntity>> of(@Url String url, @QueryMap Map<String, Object> map);
    }
}
