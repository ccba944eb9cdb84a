/*
 * Fetches the server time: build calls a Retrofit GET on the configured host's /api/common/getTime
 * path. It passes the header map and token as headers along with the request query map, and yields
 * a GenericResp whose Entity holds dateTime.
 */
package com.pridenia.core.http.api;

import com.pridenia.core.CoreConfig;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class GetGlobalTimeStamp extends BaseApi<GenericResp<GetGlobalTimeStamp.Entity>> {

    @Override
    public Flowable<GenericResp<Entity>> build() {
        Api aip = createApi(Api.class);
        return aip.of(getHeaderMap(), getToken(), getUrl(CoreConfig.getHttpHost(), "/api/common/getTime"), getRequestMap());
    }

    public static class Entity {
        public long dateTime;
    }

    public interface Api {
        @GET
        Flowable<GenericResp<Entity>> of(@Header(HeaderParam.HEADER_MAP) String header,
                                         @Header(HeaderParam.TOKEN) String token,
                                         @Url String url,
                                         @QueryMap Map<String, Object> params);
    }
}
