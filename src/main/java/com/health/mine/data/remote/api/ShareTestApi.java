/*
 * Sends a GET to share/recharge on AppConfig.HOST with the request map as query parameters and no
 * token header. The reply's Entity holds four public strings: title, description, img_url and
 * h5_url.
 */
package com.health.mine.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ShareTestApi extends BaseApi<GenericResp<ShareTestApi.Entity>> {

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).
                of(
                        getUrl(AppConfig.HOST, "share/recharge"),
                        getRequestMap()
                );
    }

    public interface Api {
        @GET
        Flowable<GenericResp<ShareTestApi.Entity>> of(@Url String Url, @QueryMap Map<String, Object> map);
    }

    /**
     * The fields are public and have no accessors or initial values, so any one the reply leaves
     * out stays null.
     */
    public static class Entity {
        public String title;
        public String description;
        public String img_url;
        public String h5_url;
    }


}
