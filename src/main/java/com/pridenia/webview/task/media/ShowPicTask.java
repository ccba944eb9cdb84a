/*
 * Declares the "showPic" task, which takes a list of image strings in Req and answers with the
 * base ParamsOut, which carries no fields of its own.
 */
package com.pridenia.webview.task.media;

import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

import java.util.List;

/**
 * 预览图片
 */
@TaskConfig(name = "showPic")
public class ShowPicTask extends BaseTask<TaskReq<ShowPicTask.Req>, ParamsOut> {
    /**
     * Only forwards the origin task id and web view to BaseTask.
     */
    public ShowPicTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }

    public static class Req extends ParamsIn {
        public List<String> imgs;
    }
}
