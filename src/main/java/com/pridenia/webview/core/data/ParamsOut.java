/*
 * Base for data returned to H5; the no-arg constructor starts paramsOut as an empty JSON object.
 */
package com.pridenia.webview.core.data;

import com.google.gson.JsonObject;

/**
 * 用来描述Native向H5回调数据时使用的数据
 * 该类必须最外层,而不能是内部类
 */
public class ParamsOut {

    public JsonObject paramsOut;

    public ParamsOut() {
        paramsOut = new JsonObject();
    }

    public ParamsOut(JsonObject paramsOut) {
        this.paramsOut = paramsOut;
    }

}
