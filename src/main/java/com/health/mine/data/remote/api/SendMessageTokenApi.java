/*
 * Posts the phone as a form-encoded request to validateSmsForm/5 on AppConfig.HOST, without a
 * token header. The reply's Entity exposes one public string, t. The path is fixed by the only
 * constructor.
 */
package com.health.mine.data.remote.api;

import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SendMessageTokenApi extends BaseApi<GenericResp<SendMessageTokenApi.Entity>> {
    /**
     * 传递的type参数
     */
    public static final int TYPE_REGISTER = 1;
    /**
     * The codes skip 4. The value 5 matches the last path segment the constructor sets.
     */
    public static final int TYPE_FORGETPWD = 2;
    public static final int TYPE_LOGIN = 3;
    public static final int TYPE_SETPAYPWD = 5;


    @ApiParam
    private String phone;

    /**
     * The empty starting value is always replaced in the constructor before build() can read it.
     */
    private String url = "";


    public SendMessageTokenApi(String phone) {
        url="validateSmsForm/5";
        this.phone = phone;
    }


    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class)
                .of(getUrl(AppConfig.HOST, url), getRequestMap());
    }


    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Entity>> of(@Url String url, @FieldMap Map<String, Object> map);
    }

    public static class Entity {
       public String t;

    }
}
