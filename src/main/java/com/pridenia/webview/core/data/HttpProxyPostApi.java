/*
 * Sends a POST of a JSON body to a caller-given URL and returns the raw Retrofit response, so
 * status and headers reach the caller along with the body. build() starts from the shared
 * OkHttpClient. Only when extra headers are given does it derive a client that adds them to each
 * request. The request also carries the base class's header map and token.
 */
package com.pridenia.webview.core.data;

import com.google.gson.JsonObject;
import com.pridenia.core.http.api.BaseApi;
import com.pridenia.core.http.core.HttpCore;

import io.reactivex.Flowable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class HttpProxyPostApi extends BaseApi<retrofit2.Response<JsonObject>> {
    private String url;
    private JsonObject body;
    /**
     * The interceptor reads this map when each request runs, so its contents at that moment are
     * what get sent.
     */
    private HashMap<String, String> headers;

    public HttpProxyPostApi(String url, JsonObject body, HashMap<String, String> headers) {
        this.url = url;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public Flowable<retrofit2.Response<JsonObject>> build() {
        OkHttpClient client = HttpCore.getInstance().getOkHttpClient();
        if (headers != null && !headers.isEmpty()) {
            // newBuilder reuses the shared client's connection pool and dispatcher and adds the
            // interceptor; the shared client itself is left unchanged.
            client = client.newBuilder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request.Builder requestBuilder = chain.request().newBuilder();
                            for (Map.Entry<String, String> entry : headers.entrySet()) {
                                // addHeader keeps any header of the same name already on the
                                // request, so a name can appear twice.
                                requestBuilder.addHeader(entry.getKey(), entry.getValue());
                            }
                            return chain.proceed(requestBuilder.build());
                        }
                    })
                    .build();
        }
        return ((Api) createApi(Api.class, client)).of(getHeaderMap(), getToken(), url,
                body == null ? new JsonObject() : body);
    }

    public interface Api {
        @POST
        Flowable<retrofit2.Response<JsonObject>> of(
                @Header("headerMap") String headerMap,
                @Header("token") String token,
                @Url String path,
                @Body JsonObject body);
    }

}
