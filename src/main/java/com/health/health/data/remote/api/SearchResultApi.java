/*
 * Describes a paged keyword GET to /contentHealth/searchByKeyword that returns HealthKnowledgeData
 * items. The limit defaults to 20 and the page to 1 through field initializers. The second
 * constructor changes only the page, so later pages keep the limit of 20.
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

public class SearchResultApi extends BaseApi<GenericResp<SearchResultApi.Entity>> {

    @ApiParam
    int limit = 20;
    @ApiParam
    int page = 1;
    @ApiParam
    String keyword;

    public SearchResultApi(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Field initializers run before this body, so page starts at 1 and is then overwritten;
     * passing 3 asks for items 41 to 60 if the server counts pages from 1.
     */
    public SearchResultApi(String keyword, int page) {
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        // Unlike the other paths in this package, this one starts with "/"; whatever getUrl builds
        // from it becomes the full address.
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "/contentHealth/searchByKeyword"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * Only items has accessors; the paging fields are private with no getters, so callers see only
     * the list and must infer the last page, for example from a list shorter than 20.
     */
    public static class Entity {
        private int limit;
        private int page;
        private int totalCount;
        private int totalPage;
        private List<HealthKnowledgeData> items;

        public List<HealthKnowledgeData> getItems() {
            return items;
        }

        public void setItems(List<HealthKnowledgeData> items) {
            this.items = items;
        }
    }
}
