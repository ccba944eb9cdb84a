/*
 * Declares the "setNaviJSBack" task with a plain TaskReq of ParamsIn as input and the base
 * ParamsOut as reply. It carries no payload fields of its own.
 */
package com.pridenia.webview.task.navigator;

import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

/**
 * 设置导航栏返回由JS处理
 */
@TaskConfig(name = "setNaviJSBack")
public class SetNaviJSBackTask extends BaseTask<TaskReq<ParamsIn>, ParamsOut> {
    /**
     * Only forwards the origin task id and web view to BaseTask.
     */
    public SetNaviJSBackTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }
}
