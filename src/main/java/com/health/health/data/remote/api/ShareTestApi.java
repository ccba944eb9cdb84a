/*
 * Describes a GET to share/test that fetches share details for the given id string. Entity exposes
 * public title, description, img_url and h5_url fields for the caller to use.
 */
package com.health.health.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ShareTestApi extends BaseApi<GenericResp<ShareTestApi.Entity>> {

    @ApiParam
    private String id;

    /**
     * The id is a String here, unlike the long ids in the detail requests.
     */
    public ShareTestApi(String id) {
        this.id = id;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "share/test"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * Public fields are read directly; any field absent from the response stays null.
     */
    public static class Entity {
        public String title;
        public String description;
        public String img_url;
        public String h5_url;
    }
}
