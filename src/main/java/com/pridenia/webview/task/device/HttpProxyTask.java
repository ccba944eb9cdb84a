/*
 * Declares the "httpProxy" task, which describes an HTTP call for the page. Req holds the method
 * flag, url, headers and JSON body. Resp carries back the response headers, status code and JSON
 * body.
 */
package com.pridenia.webview.task.device;

import com.google.gson.JsonObject;
import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

import java.util.HashMap;

/***
 * http of proxy, for h5 request
 */

@TaskConfig(name = "httpProxy")
public class HttpProxyTask extends BaseTask<TaskReq<HttpProxyTask.Req>, HttpProxyTask.Resp> {
    public HttpProxyTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }

    /**
     * Fields are private with no getters and are filled only through the constructor.
     */
    public static class Resp extends ParamsOut {
        private HashMap<String, String> headers;
        private int      statusCode;
        private JsonObject body;

        /**
         * Keeps the given header map and body references directly and does not check for null.
         */
        public Resp(HashMap<String, String> headers, int statusCode, JsonObject body) {
            this.headers = headers;
            this.statusCode = statusCode;
            this.body = body;
        }
    }

    public static class Req extends ParamsIn {

        private static final int TYPE_POST = 0;
        private static final int TYPE_GET  = 1;
        /**
         * isPost is true only when this equals TYPE_POST (0). Any other value, including 1 or an
         * unexpected number, is treated as not post, and a field left at its default 0 reads as
         * POST.
         */
        private int type; // 0：post,1:get
        private String  url;
        private HashMap<String, String> headers;
        private JsonObject body;

        public boolean isPost() {
            return type == TYPE_POST;
        }

        public String getUrl() {
            return url;
        }

        public HashMap<String, String> getHeaders() {
            return headers;
        }

        public JsonObject getBody() {
            return body;
        }
    }
}
