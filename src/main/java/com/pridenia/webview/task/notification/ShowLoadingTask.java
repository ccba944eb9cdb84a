/*
 * Declares the "showLoading" task with a plain TaskReq of ParamsIn as input and the base ParamsOut
 * as reply. It adds no payload fields of its own.
 */
package com.pridenia.webview.task.notification;

import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

/**
 * 显示loading
 */
@TaskConfig(name = "showLoading")
public class ShowLoadingTask extends BaseTask<TaskReq<ParamsIn>, ParamsOut> {
    /**
     * Only forwards the origin task id and web view to BaseTask.
     */
    public ShowLoadingTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }
}
