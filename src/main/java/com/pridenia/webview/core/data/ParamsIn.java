/*
 * Base for H5 request data; paramsIn starts as an empty JSON object.
 */
package com.pridenia.webview.core.data;

import com.google.gson.JsonObject;

/**
 * H5向Native请求数据的时候跟Native回传数据之间的原生Bean
 * 用来当作TaskRequest的泛型参数
 */
public class ParamsIn {

    public JsonObject paramsIn = new JsonObject();

}
