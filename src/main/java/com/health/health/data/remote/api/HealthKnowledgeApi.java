/*
 * Describes one paged request that sends no token. build creates the Retrofit call with the full
 * URL, made from AppConfig.HOST and the path, plus the query map, and the body's items list
 * becomes HealthKnowledgeData rows.
 */
package com.health.health.data.remote.api;

import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * GET "contentHealth/list", one page of health knowledge items, 10 per page.
 */
public class HealthKnowledgeApi extends BaseApi<GenericResp<HealthKnowledgeApi.Entity>> {

    @ApiParam
    private int limit = 10;
    @ApiParam
    private int page;

    public HealthKnowledgeApi(int page) {
        this.page = page;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "contentHealth/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    public static class Entity {
        private List<HealthKnowledgeData> items;

        public List<HealthKnowledgeData> getItems() {
            return items;
        }
    }
}
