/*
 * Builds the paged request for member-exclusive stores: the constructor stores page size and page
 * number, and build sends a GET to vip/enterprise/list on the configured host with the token
 * header and the request map as query, giving a Flowable of the wrapped store list.
 */
package com.health.mine.data.remote.api;

import com.health.mine.data.remote.entity.VipBelongShopData;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * One page of the member-exclusive stores, with the token header.
 */
public class VipBelongShopApi extends BaseApi<GenericResp<VipBelongShopApi.Entity>> {

    @ApiParam
    int limit;
    @ApiParam
    int page;

    public VipBelongShopApi(int limit, int page) {
        this.limit = limit;
        this.page = page;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class)
                .of(
                         getToken()
                        ,getUrl(AppConfig.HOST, "vip/enterprise/list")
                        , getRequestMap()
                );
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(
                                          @Header("token") String token
                                        , @Url String url
                                        , @QueryMap Map<String, Object> map
        );
    }

    public static class Entity {

        /**
         * Only the response parsing fills items; getItems hands back that same list unchanged.
         */
        private List<VipBelongShopData> items;

        public List<VipBelongShopData> getItems() {
            return items;
        }
    }

}
