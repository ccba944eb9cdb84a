/*
 * Describes a GET request to the collect/list path on AppConfig.HOST. build() sends the token as a
 * header and the request map as query parameters. The reply is a GenericResp wrapping Entity,
 * which holds one list of AttentionProductData and one list of AttentionShopData. This class
 * declares no @ApiParam fields.
 */
package com.health.mine.data.remote.api;

import com.health.mine.data.remote.entity.AttentionProductData;
import com.health.mine.data.remote.entity.AttentionShopData;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class AttentionApi extends BaseApi<GenericResp<AttentionApi.Entity>> {

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class)
                .of(
                         getToken()
                        ,getUrl(AppConfig.HOST, "collect/list")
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

    /**
     * Nothing here initializes either list, so either one is null unless a value is set into it.
     */
    public static class Entity {

        private List<AttentionProductData> product_list;
        private List<AttentionShopData> enterprise_list;

        public List<AttentionProductData> getProduct_list() {
            return product_list;
        }

        public void setProduct_list(List<AttentionProductData> product_list) {
            this.product_list = product_list;
        }

        public List<AttentionShopData> getEnterprise_list() {
            return enterprise_list;
        }

        public void setEnterprise_list(List<AttentionShopData> enterprise_list) {
            this.enterprise_list = enterprise_list;
        }
    }

}
