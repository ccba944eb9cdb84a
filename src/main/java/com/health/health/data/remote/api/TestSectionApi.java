/*
 * Builds the request for one page of one test type. page and type come from the caller, limit is
 * fixed at 10, and build sends them as the query map to the URL formed from AppConfig.HOST. The
 * body's items list becomes TestSectionListInfo rows.
 */
package com.health.health.data.remote.api;

import com.health.health.data.remote.entity.TestSectionListInfo;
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
 * GET "testSection/list", one page of the tests of one type ("1" 星座, "2" 健康, "3" 心理), 10 per page.
 */
public class TestSectionApi extends BaseApi<GenericResp<TestSectionApi.Entity>> {

    @ApiParam
    private int limit = 10;
    @ApiParam
    private int page;
    @ApiParam
    private String type;

    public TestSectionApi(int page, String type) {
        this.page = page;
        this.type = type;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        // AppConfig.HOST is read at each build, so a host changed at startup is the one used.
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "testSection/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    public static class Entity {
        private List<TestSectionListInfo> items;

        public List<TestSectionListInfo> getItems() {
            return items;
        }
    }
}
