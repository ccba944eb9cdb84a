/*
 * Describes a form-encoded POST of one question string to doctorQA/question, with getToken() sent
 * as the "token" header. The question is held in an @ApiParam field, and build() passes
 * getRequestMap() as the form body.
 */
package com.health.health.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ExperFeedBackApi extends BaseApi<GenericResp<ExperFeedBackApi.Entity>> {

    @ApiParam
    String question;

    public ExperFeedBackApi(String question) {
        this.question = question;

    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "doctorQA/question"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Entity>> of(@Header("token") String string, @Url String url, @FieldMap Map<String, Object> params);
    }

    /**
     * Has no fields, so callers can only check the success flag.
     */
    public static class Entity {
    }
}
