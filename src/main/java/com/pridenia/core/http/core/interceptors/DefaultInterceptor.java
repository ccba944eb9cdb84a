/*
 * Fails fast with ConnectionException when the device reports no network. Otherwise it adds common
 * headers from HttpDataSource and proceeds. Because it sets Accept-Encoding itself, OkHttp leaves
 * gzip bodies compressed, so this interceptor unzips them and rebuilds the response.
 */
package com.pridenia.core.http.core.interceptors;

import com.blankj.utilcode.util.NetworkUtils;
import com.pridenia.core.http.core.HttpDataSource;
import com.pridenia.core.http.core.exception.ConnectionException;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealResponseBody;

import okio.GzipSource;
import okio.Okio;

public class DefaultInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        if (!NetworkUtils.isConnected())
            throw new ConnectionException();

        Request request = chain.request().newBuilder()
                .addHeader("Accept-Encoding", "gzip")
                .addHeader("User-Agent", HttpDataSource.getInstance().getUserAgent())
                .addHeader("platformType", HttpDataSource.getInstance().getUserType())
                .addHeader("locale", HttpDataSource.getInstance().getLocale())
                .build();
        Response originalResponse = chain.proceed(request);
        // Only gzip replies are rewritten; any other encoding passes through untouched.
        if ("gzip".equalsIgnoreCase(originalResponse.header("Content-Encoding"))) {
            Response.Builder builder = originalResponse.newBuilder()
                    .request(request);
            // The gzip stream is inflated lazily as the caller reads the body.
            GzipSource responseBody = new GzipSource(originalResponse.body().source());
            // Content-Length described the compressed bytes, so it is dropped and -1 below marks
            // the inflated length as unknown.
            Headers strippedHeaders = originalResponse.headers().newBuilder()
                    .removeAll("Content-Encoding")
                    .removeAll("Content-Length")
                    .build();
            String contentType = originalResponse.header("Content-Type");
            builder.headers(strippedHeaders);
            builder.body(new RealResponseBody(contentType, -1, Okio.buffer(responseBody)));

            originalResponse = builder.build();
        }
        return originalResponse;
    }
}
