/*
 * OkHttp interceptor that writes one debug line before the request goes out and one after the
 * response returns, both under the HttpLog tag. At BODY, the request body is serialised into a
 * scratch buffer and the response body is fully buffered. Each body is added to its line only when
 * isText accepts its media type.
 */
package com.pridenia.core.http.core.interceptors;

import com.pridenia.core.log.ELog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * Logs each request and its response through ELog. BODY logs the bodies too; NONE logs nothing.
 */
public class HttpLogInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        BODY
    }

    private final Level mLevel;

    public HttpLogInterceptor(Level level) {
        mLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Skips all body copying, so NONE costs nothing beyond the proceed call.
        if (mLevel == Level.NONE) {
            return chain.proceed(request);
        }

        StringBuilder log = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        RequestBody requestBody = request.body();
        if (requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            log.append('\n').append(buffer.readString(UTF8));
        }
        ELog.d(TAG, log.toString());

        Response response = chain.proceed(request);
        log = new StringBuilder("<-- ").append(response.code()).append(' ').append(request.url());
        ResponseBody responseBody = response.body();
        if (responseBody != null && isText(responseBody.contentType())) {
            BufferedSource source = responseBody.source();
            // Pulls the whole response into the source's buffer. Cloning that buffer lets the log
            // read a copy while the caller still gets the full body.
            source.request(Long.MAX_VALUE);
            log.append('\n').append(source.buffer().clone().readString(UTF8));
        }
        ELog.d(TAG, log.toString());
        return response;
    }

    private static boolean isText(MediaType type) {
        return type == null || "text".equals(type.type()) || "json".equals(type.subtype())
                || "x-www-form-urlencoded".equals(type.subtype());
    }
}
