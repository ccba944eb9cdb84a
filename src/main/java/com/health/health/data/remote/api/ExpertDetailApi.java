/*
 * Describes a GET for one expert's detail, with the id placed in the path. The response is a
 * GenericResp of ExpertDetailEntity, and getRequestMap() goes in as the query map.
 */
package com.health.health.data.remote.api;

import com.health.health.data.remote.entity.ExpertDetailEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class ExpertDetailApi extends BaseApi<GenericResp<ExpertDetailEntity>> {

    @ApiParam
    private long id;

    public ExpertDetailApi(long id) {
        this.id = id;
    }

    @Override
    public Flowable<GenericResp<ExpertDetailEntity>> build() {
        // The id is joined to the path as decimal text, so id 42 requests "doctor/detail/42".
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "doctor/detail/" + id), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<ExpertDetailEntity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }
}
