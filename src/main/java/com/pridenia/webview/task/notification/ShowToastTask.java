/*
 * Declares the "toast" task, whose request carries a text and an int timeout, and whose reply is
 * the base ParamsOut with no added fields.
 */
package com.pridenia.webview.task.notification;

import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

/**
 * 显示toast
 */
@TaskConfig(name = "toast")
public class ShowToastTask extends BaseTask<TaskReq<ShowToastTask.Req>, ParamsOut> {
    public ShowToastTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }

    /**
     * Neither field is checked here. A missing timeout stays 0 and missing text stays null.
     */
    public static class Req extends ParamsIn {
        public String text;
        public int    timeout;
    }
}
