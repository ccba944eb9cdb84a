/*
 * Describes a form-encoded POST to ecard/activate that sends ecard and escret as @ApiParam fields.
 * build() puts the results of getHeaderMap() and getToken() into the "headerMap" and "token"
 * headers and passes getRequestMap() as the form body.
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

public class EwalletActivateApi extends BaseApi<GenericResp<EwalletActivateApi.Entity>> {

    @ApiParam
    private String ecard;
    @ApiParam
    private String escret;

    public EwalletActivateApi(String ecard, String escret) {
        this.ecard = ecard;
        this.escret = escret;
    }

    @Override
    public Flowable<GenericResp<Entity>> build() {
        return createApi(Api.class).of(getHeaderMap(), getToken(), getUrl(AppConfig.HOST, "ecard/activate"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Entity>> of(@Header("headerMap") String headerMap, @Header("token") String string, @Url String url, @FieldMap Map<String, Object> params);
    }

    /**
     * Has no fields, so a successful response carries nothing this class reads beyond the
     * GenericResp wrapper.
     */
    public static class Entity {
    }
}
