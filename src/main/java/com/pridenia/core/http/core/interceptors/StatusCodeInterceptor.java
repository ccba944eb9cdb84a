/*
 * OkHttp interceptor that passes 2xx responses through untouched and fails the call otherwise,
 * putting the status code and reason in the exception.
 */
package com.pridenia.core.http.core.interceptors;

import com.pridenia.core.http.core.exception.StatusCodeException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Turns a response whose HTTP status is not 2xx into a StatusCodeException.
 */
public class StatusCodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful()) {
            int code = response.code();
            String message = response.message();
            // Closed before throwing, because the caller never receives this response to close it.
            response.close();
            throw new StatusCodeException(code, code + " " + message);
        }
        return response;
    }
}
