/*
 * Fetches one test. The id goes into the URL path, and the reply body becomes Entity: a type, the
 * question list and the score bands.
 */
package com.health.health.data.remote.api;

import com.health.health.data.remote.entity.TestSectionQusetionInfo;
import com.health.health.data.remote.entity.TestSectionResultInfo;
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
 * GET "testSection/detail/{id}": the questions of one test and its score bands.
 */
public class TestSectionQuestionApi extends BaseApi<GenericResp<TestSectionQuestionApi.Entity>> {

    @ApiParam
    private String id;

    public TestSectionQuestionApi(String id) {
        this.id = id;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        // The id is appended to the path as text, e.g. id "42" gives "testSection/detail/42"; a
        // null id would give "testSection/detail/null".
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "testSection/detail/" + id), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * Fields that the reply leaves out keep their Java defaults: null lists and type 0, so callers
     * check the lists before use.
     */
    public static class Entity {
        private int type;
        private List<TestSectionQusetionInfo> itemList;
        private List<TestSectionResultInfo> resultList;

        public int getType() {
            return type;
        }

        public List<TestSectionQusetionInfo> getItemList() {
            return itemList;
        }

        public List<TestSectionResultInfo> getResultList() {
            return resultList;
        }
    }
}
