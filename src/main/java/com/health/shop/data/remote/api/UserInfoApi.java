/*
 * Fetches account info for the token with a form-encoded POST to customer/info. The response
 * Entity holds two balances, points, level and a mobile number. The class declares no request
 * fields, so the form body carries only what getRequestMap() returns.
 */
package com.health.shop.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class UserInfoApi extends BaseApi<GenericResp<UserInfoApi.Entity>> {

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "customer/info"), getRequestMap());
    }

    public static class Entity {
        public float ebalance;
        public long point;
        public float balance;
        public int level;
        public String mobile;
    }

    public interface Api {
        @FormUrlEncoded @POST Flowable<GenericResp<Entity>> of(@Header("token") String token, @Url String url, @FieldMap Map<String, Object> map);
    }
}
