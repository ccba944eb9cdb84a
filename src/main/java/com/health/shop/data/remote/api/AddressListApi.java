/*
 * Fetches the address list with a GET to address/list on AppConfig.HOST and sends the token
 * header. The class declares no parameter fields. The reply is parsed into a GenericListDataResp
 * of AddressEntity.
 */
package com.health.shop.data.remote.api;

import com.health.api.shop.AddressEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListDataResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class AddressListApi extends BaseApi<GenericListDataResp<AddressEntity>> {
    @Override
    public Flowable<GenericListDataResp<AddressEntity>> build() {
        return createApi(Api.class).of(getToken(), getUrl(AppConfig.HOST, "address/list"), getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListDataResp<AddressEntity>> of(@Header("token") String s, @Url String url, @QueryMap Map<String, Object> paramsMap);
    }
}
