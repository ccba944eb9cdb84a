/*
 * IOException with a fixed message, so it can propagate out of an OkHttp interceptor.
 */
package com.pridenia.core.http.core.exception;

import java.io.IOException;

public class ConnectionException extends IOException {

    public ConnectionException() {
        super("网络连接失败，请稍后重试");
    }
}
