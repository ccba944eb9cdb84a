/*
 * Describes a GET to inquiry/qa for a question set filtered by the type string. Entity splits the
 * response into the questions and a separate list of possible results, each exposed through a
 * getter and a setter.
 */
package com.health.health.data.remote.api;

import com.health.health.data.remote.entity.QuestionEntity;
import com.health.health.data.remote.entity.QuestionResultEntity;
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

public class QuickAskApi extends BaseApi<GenericResp<QuickAskApi.Entity>> {

    @ApiParam
    String type;

    public QuickAskApi(String type) {
        this.type = type;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getUrl(AppConfig.HOST, "inquiry/qa"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Url String url, @QueryMap Map<String, Object> params);
    }

    /**
     * The list holds QuestionEntity items and resultLIst holds QuestionResultEntity items; both
     * getters return null if the response left them out, so callers check before iterating.
     */
    public static class Entity {
        private List<QuestionEntity> list;
        private List<QuestionResultEntity> resultLIst;

        public List<QuestionEntity> getList() {
            return list;
        }

        public void setList(List<QuestionEntity> list) {
            this.list = list;
        }

        /**
         * The accessor keeps the resultLIst spelling, so callers must use getResultLIst exactly.
         */
        public List<QuestionResultEntity> getResultLIst() {
            return resultLIst;
        }

        public void setResultLIst(List<QuestionResultEntity> resultLIst) {
            this.resultLIst = resultLIst;
        }
    }
}
