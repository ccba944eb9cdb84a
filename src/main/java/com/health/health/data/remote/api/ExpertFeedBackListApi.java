/*
 * Describes one paged request. build turns the Retrofit interface into a call that carries the
 * token header, the host-plus-path URL and the query map, and the reply body maps onto Entity's
 * items list. The host is read from AppConfig.HOST each time build runs, so a host override set at
 * startup applies.
 */
package com.health.health.data.remote.api;

import com.health.health.data.remote.entity.ExpertFeedBackEntity;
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
 * GET "doctorQA/list" with the token header: one page of my questions to the experts and their
 * answers, 10 per page.
 */
public class ExpertFeedBackListApi extends BaseApi<GenericResp<ExpertFeedBackListApi.Entity>> {

    @ApiParam
    private int limit = 10;
    /**
     * The caller chooses the page number; limit stays at 10.
     */
    @ApiParam
    private int page;

    public ExpertFeedBackListApi(int page) {
        this.page = page;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "doctorQA/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Header("token") String string, @Url String url, @QueryMap Map<String, Object> params);
    }

    public static class Entity {
        private List<ExpertFeedBackEntity> items;

        public List<ExpertFeedBackEntity> getItems() {
            return items;
        }
    }
}
