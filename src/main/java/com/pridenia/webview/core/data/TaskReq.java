/*
 * Envelope of one H5 request, filled by Gson. Data is resolved from the subclass's type arguments.
 * BaseTask takes the reply id from successCallbackId or failCallbackId, and scans data for a
 * TaskCallBack field.
 */
package com.pridenia.webview.core.data;

/**
 * 在{@link com.pridenia.webview.core.util.EWebViewUtil#parseTaskRequest(String, Class)}方法中
 * 使用的GSON类库填充泛型Data数据
 * Gson在解析的时候通过反射定义的泛型参数生成对应的解析器
 * 所以当前类与其子类必须是public的
 * 同时 如果子类继承自内部类的话,该内部类必须是public的，否则Gson中的ReflectiveTypeAdapterFactory
 * 类中调用方法 Java.lang.reflect.Constructor#newInstance(Object... initargs) 无法实例化该类
 * 会报基本java.lang.InstantiationException: can't instantiate class错误。
 */
public class TaskReq<Data extends ParamsIn> {
    /**
     * Becomes the responseId of success replies, unless the task has a long-connection callback
     * name.
     */
    private String successCallbackId;
    /**
     * Becomes the responseId of every failure reply, for long-connection tasks too.
     */
    private String failCallbackId;
    private String handlerName;
    /**
     * BaseTask's constructor requires this to be non-null.
     */
    private Data data;

    public String getSuccessCallbackId() {
        return successCallbackId;
    }

    public void setSuccessCallbackId(String successCallbackId) {
        this.successCallbackId = successCallbackId;
    }

    public String getFailCallbackId() {
        return failCallbackId;
    }

    public void setFailCallbackId(String failCallbackId) {
        this.failCallbackId = failCallbackId;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

}
