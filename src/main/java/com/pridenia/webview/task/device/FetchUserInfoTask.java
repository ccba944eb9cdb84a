/*
 * Defines the "fetchUserInfo" task, whose request is a plain TaskReq of ParamsIn and whose reply
 * is the nested Resp. Resp gathers session, locale and client fields from its caller, and reads
 * device id, app id and version from the HttpDataSource singleton.
 */
package com.pridenia.webview.task.device;

import com.google.gson.JsonObject;
import com.pridenia.core.http.core.HttpDataSource;
import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

/**
 * 获取用户信息
 */
@TaskConfig(name = "fetchUserInfo")
public class FetchUserInfoTask extends BaseTask<TaskReq<ParamsIn>, FetchUserInfoTask.Resp> {
    public FetchUserInfoTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }

    /**
     * Reply payload for this task; its fields are private with no getters, so they are only set
     * once, through the constructor.
     */
    public static class Resp extends ParamsOut {

        private String  token;
        private String  host;
        private String  lang;
        private String  appDeviceId;
        private String  clientType;
        private String  appDevicePlatform;
        private String  appId;
        private String  appVersion;
        private String   nickName;
        private String   uid;
        /**
         * The paramsOut object goes to the ParamsOut super constructor, and the string arguments
         * are stored as given with no null checks.
         */
        public Resp(String token, String host, String lang, JsonObject paramsOut, String nickName, String uid, String clientType, String appDevicePlatform) {
            super(paramsOut);
            this.token = token;
            this.host = host;
            this.nickName = nickName;
            this.uid = uid;
            this.lang = lang;
            // These three values come from the shared HttpDataSource instance, so that singleton
            // must be set up before a Resp is built.
            this.appDeviceId = HttpDataSource.getInstance().getDeviceId();
            this.clientType = clientType;
            this.appDevicePlatform = appDevicePlatform;
            this.appId = HttpDataSource.getInstance().getAppId();
            this.appVersion = HttpDataSource.getInstance().getVer();

        }


    }


}
