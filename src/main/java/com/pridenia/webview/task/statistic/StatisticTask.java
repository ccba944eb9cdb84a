/*
 * Declares the "trackData" task, whose request carries an event id, an event label and a map of
 * detail values, and whose reply is the base ParamsOut. Req exposes these three fields only
 * through plain getters and setters that do no checking or conversion.
 */
package com.pridenia.webview.task.statistic;

import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.data.BaseTask;
import com.pridenia.webview.core.data.ParamsIn;
import com.pridenia.webview.core.data.ParamsOut;
import com.pridenia.webview.core.data.TaskReq;

import java.util.Map;

/**
 * 上传详细信息
 */
@TaskConfig(name = "trackData")
public class StatisticTask extends BaseTask<TaskReq<StatisticTask.Req>, ParamsOut> {
    public StatisticTask(String originTaskId, EWebView webView) {
        super(originTaskId, webView);
    }

    public static class Req extends ParamsIn {
        private String              eventId;
        private String              eventLabel;
        /**
         * Values are typed as Object, so entries of any type can sit side by side in this map.
         */
        private Map<String, Object> detailContent;

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getEventLabel() {
            return eventLabel;
        }

        public void setEventLabel(String eventLabel) {
            this.eventLabel = eventLabel;
        }

        public Map<String, Object> getDetailContent() {
            return detailContent;
        }

        /**
         * Stores the given map reference itself, so later changes made by the caller to that map
         * show through getDetailContent.
         */
        public void setDetailContent(Map<String, Object> detailContent) {
            this.detailContent = detailContent;
        }
    }
}
