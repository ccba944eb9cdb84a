/*
 * Declares the "getDeviceInfo" task, whose reply reports just one thing: whether the network is
 * connected, read through NetworkUtils. The request is a plain TaskReq of ParamsIn.
 */
package com.pridenia.webview.task.device;

import com.blankj.utilcode.util.NetworkUtils;
import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

/**
 * 获取是否联网
 */
@TaskConfig(name = "getDeviceInfo")
public class GetDeviceInfo extends BaseTask<TaskReq<ParamsIn>, GetDeviceInfo.Resp> {
    public GetDeviceInfo(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }

    public static class Resp extends ParamsOut {
        public boolean isConnected;

        /**
         * The connection state is sampled once, when this Resp is constructed. A later network
         * change does not update an existing Resp.
         */
        public Resp() {
            isConnected = NetworkUtils.isConnected();
        }
    }
}
