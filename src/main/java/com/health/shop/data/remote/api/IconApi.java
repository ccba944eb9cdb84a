/*
 * Fetches the icon list from the "icon/list" path under AppConfig.HOST as a GET with no token
 * header. build sends the map returned by getRequestMap as query parameters through Retrofit's
 * @QueryMap.
 */
package com.health.shop.data.remote.api;

import com.health.shop.data.remote.entity.IconEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class IconApi extends BaseApi<GenericListResp<IconEntity>> {

    /**
     * No constructor or setter exists, so every instance carries these same four fixed values;
     * nothing in this class reads them directly.
     */
    @ApiParam
    private int page_name=2;
    @ApiParam
    private int publish_channel=1;
    @ApiParam
    private int limit=50;
    @ApiParam
    private int page=1;

    public interface Api {
        @GET
        Flowable<GenericListResp<IconEntity>> of(@Url String url, @QueryMap Map<String, Object> kv);
    }

    @Override
    public Flowable<GenericListResp<IconEntity>> build() {
        return ((Api) createApi(Api.class)).of(getUrl(AppConfig.HOST, "icon/list"), getRequestMap());
    }
}
