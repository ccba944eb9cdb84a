/*
 * Describes the address update request. It has the same eight fields and form-encoded POST shape
 * as AddressAddApi, plus a leading long id. It posts to address/update instead of address/add. The
 * token travels in a "token" header, and the reply wraps an untyped Object payload.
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

public class AddressUpdateApi extends BaseApi<GenericResp<Object>> {
    @ApiParam
    private long id;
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
     * Takes id first, then the same arguments in the same order as AddressAddApi's constructor.
     * All are stored as given, unchecked, and seven of them are Strings, so a swapped argument
     * still compiles.
     */
    public AddressUpdateApi(long id, String city, String county, String detail_info, String postal, String province, String tel_number, String user_name, int default_state) {
        this.id = id;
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
        // Only the path differs from AddressAddApi's build().
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "address/update"), getRequestMap());
    }

    public interface Api {
        @FormUrlEncoded
        @POST
        Flowable<GenericResp<Object>> of(@Header("token") String s, @Url String url, @FieldMap Map<String, Object> paramsMap);
    }

    public static class Entity {

    }
}
