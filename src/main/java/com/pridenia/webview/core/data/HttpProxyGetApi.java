/*
 * Sends a GET to any absolute URL through Retrofit and returns the whole retrofit2.Response, so
 * status and headers stay visible. It starts from the shared HttpCore client. When extra headers
 * are given, it derives a new client whose interceptor appends each entry to every request;
 * newBuilder leaves the shared client unchanged. The base class's getHeaderMap and getToken values
 * are also sent, as headers named headerMap and token.
 */
package com.pridenia.webview.core.data;

import com.google.gson.JsonObject;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.core.HttpCore;

import io.reactivex.Flowable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public class HttpProxyGetApi extends BaseApi<retrofit2.Response<JsonObject>> {
    private String url;
    /**
     * Null or empty means no interceptor is added; the interceptor reads this map at request time,
     * not at build time.
     */
    private HashMap<String, String> headers;

    public HttpProxyGetApi(String url, HashMap<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    @Override
    public Flowable<retrofit2.Response<JsonObject>> build() {
        OkHttpClient client = HttpCore.getInstance().getOkHttpClient();
        boolean isDirectAdd = headers != null && !headers.isEmpty();
        if (isDirectAdd) {
            client =  client.newBuilder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request.Builder requestBuilder= chain.request().newBuilder();
                            Set<Map.Entry<String, String>> entrySet = headers.entrySet();
                            for (Map.Entry<String, String> entry : entrySet) {
                                // addHeader appends, so a name the request already has ends up
                                // sent twice rather than replaced.
                                requestBuilder.addHeader(entry.getKey(), entry.getValue());
                            }
                            return chain.proceed(requestBuilder.build());
                        }
                    })
                    .build();
        }
        // @Url makes the given URL override the client's base URL.
        return ((Api) createApi(Api.class, client)).of(getHeaderMap(), getToken(),url);
    }

    public interface Api {
        @GET
        Flowable<retrofit2.Response<JsonObject>> of(
                @Header("headerMap") String headerMap,
                @Header("token") String token,
                @Url String path);
    }

}
