/*
 * Describes a GET for one health knowledge item, with the id in the path of contentHealth/detail/.
 * The response wraps a single HealthKnowledgeData, the same type that SearchResultApi returns in
 * its list.
 */
package com.health.health.data.remote.api;

import com.health.health.data.remote.entity.HealthKnowledgeData;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class HealthDetailApi extends BaseApi<GenericResp<HealthKnowledgeData>> {
    @ApiParam
    private long id;

    public HealthDetailApi(long id) {
        this.id = id;
    }

    @Override
    public Flowable<GenericResp<HealthKnowledgeData>> build() {
        // The id is appended as decimal text, so id 7 gives "contentHealth/detail/7".
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "contentHealth/detail/"+id), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<HealthKnowledgeData>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
