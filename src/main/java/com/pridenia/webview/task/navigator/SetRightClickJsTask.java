/*
 * Declares the "setRightClickJs" task, whose request carries one int, btnOrder, and whose reply is
 * the base ParamsOut with no added fields.
 */
package com.pridenia.webview.task.navigator;

import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

/**
 * 设置右键
 */
@TaskConfig(name = "setRightClickJs")
public class SetRightClickJsTask extends BaseTask<TaskReq<SetRightClickJsTask.Req>, ParamsOut> {
    public SetRightClickJsTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }

    /**
     * btnOrder is a plain int with no range check here, so a missing value stays 0.
     */
    public static class Req extends ParamsIn {
        /**
         * 显示第几个按钮
         */
        public int btnOrder;
    }
}
