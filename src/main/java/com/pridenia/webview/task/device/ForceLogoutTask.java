/*
 * Declares the "forceLogout" task with a plain TaskReq of ParamsIn as input and the base ParamsOut
 * as reply, so it has no payload fields of its own.
 */
package com.pridenia.webview.task.device;

import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

/**
 * 强制退出登录
 */
@TaskConfig(name = "forceLogout")
public class ForceLogoutTask extends BaseTask<TaskReq<ParamsIn>, ParamsOut> {
    /**
     * Only forwards the origin task id and web view to BaseTask.
     */
    public ForceLogoutTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }
}
