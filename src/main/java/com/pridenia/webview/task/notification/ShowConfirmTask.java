/*
 * Declares the "showConfirm" task. Req carries the message, the title and the two button labels,
 * and Resp reports the user's choice as an int state.
 */
package com.pridenia.webview.task.notification;

import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

/**
 * 显示确认框
 */
@TaskConfig(name = "showConfirm")
public class ShowConfirmTask extends BaseTask<TaskReq<ShowConfirmTask.Req>, ShowConfirmTask.Resp> {
    public ShowConfirmTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }

    public static class Resp extends ParamsOut {
        private static final int CANCEL = 0;
        private static final int OK     = 1;
        private int              state;

        /**
         * Maps the boolean to an int: true gives OK (1) and false gives CANCEL (0). A confirmed
         * dialog therefore replies with state 1.
         */
        public Resp(boolean state) {
            this.state = state ? OK : CANCEL;
        }
    }

    /**
     * All four strings are public and unchecked, so any of them may be null if the request leaves
     * it out.
     */
    public static class Req extends ParamsIn {
        public String message;
        public String title;
        /**
         * 确定显示文本
         */
        public String confirmBtnName;

        /**
         * 取消显示文本
         */
        public String cancelBtnName;
    }
}
