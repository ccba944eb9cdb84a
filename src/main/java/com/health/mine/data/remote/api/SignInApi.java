/*
 * Sends a form-encoded POST to point/checkIn on AppConfig.HOST with the token header. The reply is
 * a GenericResp whose data is a SignPointEntity.
 */
package com.health.mine.data.remote.api;

import com.health.mine.data.remote.entity.SignPointEntity;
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

public class SignInApi extends BaseApi<GenericResp<SignPointEntity>> {


    @Override
    public Flowable<GenericResp<SignPointEntity>> build() {
        return createApi(Api.class)
                .of(      getToken()
                          ,getUrl(AppConfig.HOST, "point/checkIn")
                          , getRequestMap()
                );
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<SignPointEntity>> of(
                                                    @Header("token") String token
                                                    ,@Url String url
                                                    ,@FieldMap Map<String, Object> map
        );
    }

    public static class Entity {

    }

}
