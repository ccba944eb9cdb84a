/*
 * Describes a form-encoded POST to healthSteps/submit that uploads step statistics, with
 * getToken() sent as the "token" header. The constructor copies the four caller values into
 * @ApiParam fields and sets sumsum itself, and build() sends getRequestMap() as the form body.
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

public class StepMessageUploadApi extends BaseApi<GenericResp<StepMessageUploadApi.Entity>> {

    @ApiParam
    private String calories;
    @ApiParam
    private int day_step;
    @ApiParam
    private String steps_dist;
    @ApiParam
    private long steps_times;
    @ApiParam
    private int sumsum;

    /**
     * Calories and distance come in as preformatted strings, the daily step count as an int and
     * steps_times as a long, so the caller chooses their text format.
     */
    public StepMessageUploadApi(String calories, int day_step, String steps_dist, long steps_times) {
        this.calories = calories;
        this.day_step = day_step;
        this.steps_dist = steps_dist;
        this.steps_times = steps_times;
        // sumsum is always 1 and cannot be set by the caller.
        sumsum = 1;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "healthSteps/submit"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Entity>> of(@Header("token") String string, @Url String url, @FieldMap Map<String, Object> params);
    }

    public static class Entity {
    }
}
