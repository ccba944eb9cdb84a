/*
 * Exception carrying a numeric error code next to its message, both fixed at construction.
 */
package com.pridenia.webview.core.exception;

/**
 * 任务执行失败，errorCode与message通过失败回调交给H5
 */
public class TaskException extends Exception {
    private int errorCode;

    public TaskException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
