/*
 * Pairs a task class with the OnTaskCallBack that handles it; both are raw types, so their generic
 * types are not checked.
 */
package com.pridenia.webview.core.data;

import com.pridenia.webview.core.util.OnTaskCallBack;

public class TaskWrapper {
    Class<? extends BaseTask> taskClass;
    OnTaskCallBack callBack;

    public TaskWrapper(Class<? extends BaseTask> taskClass, OnTaskCallBack callBack) {
        this.taskClass = taskClass;
        this.callBack = callBack;
    }

    public Class<? extends BaseTask> getTaskClass() {
        return taskClass;
    }

    public OnTaskCallBack getCallBack() {
        return callBack;
    }

}
