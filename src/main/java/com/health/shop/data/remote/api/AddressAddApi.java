/*
 * Describes the request that adds an address. The constructor fills eight @ApiParam fields.
 * build() posts getRequestMap() as form fields to the address/add path on AppConfig.HOST and sends
 * getToken() in a "token" header. The response wraps an untyped Object payload, so callers get no
 * typed data back.
 */
package com.health.shop.data.remote.api;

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

public class AddressAddApi extends BaseApi<GenericResp<Object>> {
    @ApiParam
    private String city;
    @ApiParam
    private String county;
    @ApiParam
    private String detail_info;
    @ApiParam
    private String postal;
    @ApiParam
    private String province;
    @ApiParam
    private String tel_number;
    @ApiParam
    private String user_name;
    @ApiParam
    private int default_state;

    /**
     * Stores the arguments unchanged, with no null or format checks. Argument order matters,
     * because seven of them are Strings and the compiler cannot catch a swap.
     */
    public AddressAddApi(String city, String county, String detail_info, String postal, String province, String tel_number, String user_name, int default_state) {
        this.city = city;
        this.county = county;
        this.detail_info = detail_info;
        this.postal = postal;
        this.province = province;
        this.tel_number = tel_number;
        this.user_name = user_name;
        this.default_state = default_state;
    }

    @Override
    public Flowable<GenericResp<Object>> build() {
        // With @Url, the endpoint comes from getUrl's result rather than from the annotation.
        // @FormUrlEncoded puts the map entries in the request body.
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "address/add"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Object>> of(@Header("token") String s, @Url String url, @FieldMap Map<String, Object> paramsMap);
    }

    /**
     * An empty nested class that neither build() nor Api uses.
     */
    public static class Entity {

    }
}
