/*
 * Describes one GET request for a week of step records and the shape of each record in the reply.
 * build() turns the request into a Retrofit call through the Api interface, and the reply's list
 * is deserialized into Entity objects whose field names match the reply's keys.
 */
package com.health.health.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListDataResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 支持一周数据
 */
public class StepWeekDataApi extends BaseApi<GenericListDataResp<StepWeekDataApi.Entity>> {

    @Override
    public Flowable<GenericListDataResp<StepWeekDataApi.Entity>> build() {
        // The token goes in a "token" header, getUrl joins the host with the week path, and
        // getRequestMap supplies the query string; the call is only made once the returned
        // Flowable is subscribed.
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "healthSteps/week"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListDataResp<StepWeekDataApi.Entity>> of(@Header("token") String token, @Url String url,
                                                                 @QueryMap Map<String, Object> maps);
    }

    /**
     * Snake-case field names are kept so the reply's keys map onto them directly; steps_times is a
     * long while the other counts are int.
     */
    public static class Entity {

        /**
         * customer_id : 1
         * steps_times : 1873
         * steps_dist : 1749
         * calories : 831
         * record_time
         * day_step
         */

        private String customer_id;
        private long steps_times;
        private int steps_dist;
        private int calories;
        private String record_time;
        private int day_step;

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public long getSteps_times() {
            return steps_times;
        }

        public void setSteps_times(long steps_times) {
            this.steps_times = steps_times;
        }

        public int getSteps_dist() {
            return steps_dist;
        }

        public void setSteps_dist(int steps_dist) {
            this.steps_dist = steps_dist;
        }

        public int getCalories() {
            return calories;
        }

        public void setCalories(int calories) {
            this.calories = calories;
        }

        public String getRecord_time() {
            return record_time;
        }

        public void setRecord_time(String record_time) {
            this.record_time = record_time;
        }

        public int getDay_step() {
            return day_step;
        }

        public void setDay_step(int day_step) {
            this.day_step = day_step;
        }
    }
}
