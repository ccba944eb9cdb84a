/*
 * Holds an error code and message set once in the constructor, with no getters.
 */
package com.pridenia.webview.core.data;

/**
 * Native向H5回传的失败数据体
 */
public class FailureResp extends ParamsOut {
    private int errorCode;
    private String errorMessage;

    public FailureResp(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
