/*
 * Requests one page of messages as a GET to message/list on AppConfig.HOST. The token goes in a
 * header and getRequestMap() supplies the query parameters. The reply is a GenericListResp of
 * MessageEntity.
 */
package com.health.mine.data.remote.api;

import com.health.mine.data.remote.entity.MessageEntity;
import com.pridenia.core.AppConfig;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.api.GenericListResp;
import com.pridenia.core.http.core.annotation.ApiParam;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/********************
 * 我的信息(列表)
 *******************/
public class MyMessageListApi extends BaseApi<GenericListResp<MessageEntity>> {


    /**
     * The page number is the only value the caller supplies, and it is set once in the
     * constructor.
     */
    @ApiParam
    int page;

    /**
     * The page size is fixed at 20 and no setter exists, so every instance asks for 20 entries per
     * page.
     */
    @ApiParam
    int limit = 20;

    public MyMessageListApi(int page) {
        this.page = page;
    }

    @Override
    public Flowable<GenericListResp<MessageEntity>> build() {
        return createApi(Api.class)
                .of(  getToken()
                      ,getUrl(AppConfig.HOST, "message/list")
                      , getRequestMap());
    }

    public interface Api {
        @GET
        Flowable<GenericListResp<MessageEntity>> of(
                                                     @Header("token") String token
                                                    ,@Url String url
                                                    , @QueryMap Map<String, Object> map
        );
    }



}
