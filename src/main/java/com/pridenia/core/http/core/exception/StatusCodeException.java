package com.pridenia.core.http.core.exception;

import java.io.IOException;

/**
 * An HTTP response whose status is not 2xx. As an IOException it can leave OkHttp interceptors.
 */
public class StatusCodeException extends IOException {

    private final int mStatusCode;

    public StatusCodeException(int statusCode, String message) {
        super(message);
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }
}
