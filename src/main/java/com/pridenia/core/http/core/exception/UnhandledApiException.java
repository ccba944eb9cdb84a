package com.pridenia.core.http.core.exception;

import java.io.IOException;

/**
 * A failed server result whose code is neither registered with ApiErrorConsumer nor declared by the
 * response type's @ApiCode.
 */
public class UnhandledApiException extends IOException {

    private final String mCode;

    public UnhandledApiException(String code, String message) {
        super(message);
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
