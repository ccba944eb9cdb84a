package com.pridenia.core.http.core.exception;

import java.io.IOException;

/**
 * A server result whose code is registered with ApiErrorConsumer. As an IOException it can leave
 * the response converter.
 */
public class ApiException extends IOException {

    private final String mCode;

    public ApiException(String code, String message) {
        super(message);
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
