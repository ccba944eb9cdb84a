/*
 * Turns one H5 request into a task bound to an EWebView. The constructor reads the TaskConfig
 * name, parses the raw JSON into the subclass's Req type, pulls any long-connection callback name
 * from the request data, and subscribes to a PublishSubject. After that, each Resp pushed into the
 * subject is written back to H5 as a success call. A TaskException passed to onError becomes a
 * failure call. Construction order matters: initialize runs first, so a class without TaskConfig
 * fails before any JSON is parsed.
 */
package com.pridenia.webview.core.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.pridenia.webview.core.EWebView;
import com.pridenia.webview.core.EWebViewConstants;
import com.pridenia.webview.core.annotation.TaskConfig;
import com.pridenia.webview.core.exception.TaskException;
import com.pridenia.webview.core.util.EWebViewUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

/**
 * 用于描述H5交给Native的任务
 *
 * @param <Req>  H5的请求数据体
 * @param <Resp> Native给H5回调的数据体
 *               Req|Resp TaskReq|ParamsOut 这里有一个约定 Task应该使用Req和Resp进行描述
 *               所以所有的子类在定义Req和Resp参数格式时,最外层络需要给当前Task类实现TaskReq类和ParamsOut类
 *               具体实例如下
 *               public class MainLivePanelTask extends BaseTask<MainLivePanelTask.Req,MainLivePanelTask.Resp>
 *               {....}
 */
public abstract class BaseTask<Req extends TaskReq, Resp extends ParamsOut> {
    /**
     * 用于向H5回传结果的WebView
     */
    protected EWebView mWebView;
    /**
     * 任务名称，取自TaskConfig注解
     * 该名字必须与Native的JSApi任务名称一致
     */
    protected String mName;

    /**
     * H5传递给Native的原始数据序列化结果
     * 请求体由重写类内部实例化 注意： 注解应该写在Req|Resp定义的请求体结构类上
     */
    protected Req mTaskRequest;
    /**
     * The request JSON exactly as received from H5, kept next to its parsed form.
     */
    protected String mRawRequestJson;

    /**
     * 用于描述H5在与Native维持长连接需要使用的成功回调函数
     * 该连接在连接建立时给赋值
     */
    protected String mConnectionCallBack;

    /**
     * Subscription of the internal observer; disposing it stops results from reaching H5.
     */
    protected Disposable mDisposable;
    /**
     * Response channel: onNext sends success, onError sends failure; after onError the subject is
     * terminated, so it delivers nothing more.
     */
    protected PublishSubject<Resp> mRespSubject;

    public BaseTask(String rawRequestJson, EWebView webView) {
        initialize();
        this.mWebView = webView;
        this.mRawRequestJson = rawRequestJson;
        // The Req class comes from this subclass's generic superclass, e.g. MainLivePanelTask
        // extends BaseTask<MainLivePanelTask.Req, ...> parses into MainLivePanelTask.Req.
        mTaskRequest = (Req) EWebViewUtil.parseTaskRequest(rawRequestJson, getClass());
        // Request JSON must carry a data object; if getData() is null, parseCallbackName throws
        // when it calls getClass on it.
        mConnectionCallBack = EWebViewUtil.parseCallbackName(mTaskRequest.getData());
        mRespSubject = PublishSubject.create();
        // Subscribing here, before the subject is handed out, means no early emission is lost,
        // since a PublishSubject does not replay.
        mDisposable = mRespSubject.subscribeWith(new DisposableObserver<Resp>() {
            @Override
            public void onNext(Resp out) {
                callOnSuccess(out);
            }

            @Override
            public void onError(Throwable e) {
                // Only TaskException carries an error code; any other Throwable sends nothing to
                // H5.
                if (e instanceof TaskException) {
                    callOnFailure(((TaskException) e).getErrorCode(), e.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void initialize() {
        /**
         * 根据该类的注解 获取该类实例的名字 用于定义保存当前实例的集合的Key值
         */
        TaskConfig taskConfig = getClass().getAnnotation(TaskConfig.class);
        if (taskConfig == null) {
            throw new IllegalArgumentException("you must set TaskConfig ! ");
        }
        mName = taskConfig.name();
    }

    public String getName() {
        return mName;
    }

    public Req getTaskRequest(){
        return mTaskRequest;
    }

    /**
     * 结果回调给H5 成功情况
     * 该方法尽量通过构造参数来写，而不要写在对应的Task内部
     */
    private void callOnSuccess(Resp out) {
        /**
         *  与H5握手阶段判断该Task是否是长连接Task
         *  如果是长连接 req的成功回调规则为 默认的方法名字与callback在返回数据的Response字段中携带
         *  因此这里要区分开来。如果是长连接这里获取的回调名字规则与 success名字回调名字规则不同
         */
        if (!TextUtils.isEmpty(mConnectionCallBack)) {
            // Long connection: the raw Gson form of out goes to the fixed callback name, with no
            // TaskResp wrapper.
            mWebView.loadUrl(String.format(EWebViewConstants.HANDLE_MESSAGE_FROM_NATIVE_LONG_CONNECTION,
                    mConnectionCallBack, new Gson().toJson(out)));
        } else {
            // One-shot request: out is wrapped in a TaskResp keyed by successCallbackId, so its
            // state is SUCCESS.
            mWebView.loadUrl(String.format(EWebViewConstants.HANDLE_MESSAGE_FROM_NATIVE,
                    EWebViewUtil.getRespJSON(new TaskResp<>(getTaskRequest().getSuccessCallbackId(), out))));
        }
    }

    /**
     * 结果回调给H5 失败情况
     */
    private void callOnFailure(int errorCode, String errorMessage) {
        // Failures always use the one-shot format and failCallbackId, even for long-connection
        // tasks; the FailureResp body makes TaskResp's state FAILURE.
        mWebView.loadUrl(String.format(EWebViewConstants.HANDLE_MESSAGE_FROM_NATIVE,
                EWebViewUtil.getFailRespJSON(new TaskResp<>(getTaskRequest().getFailCallbackId(), new FailureResp(errorCode, errorMessage)))));
    }


    private String getSucCallback(){
        return TextUtils.isEmpty(mConnectionCallBack)?getTaskRequest().getSuccessCallbackId():mConnectionCallBack;
    }


    /**
     * Whoever produces results calls onNext or onError on this subject to answer H5.
     */
    public PublishSubject<Resp> getSubject() {
        return mRespSubject;
    }

    public Disposable getDisposable() {
        return mDisposable;
    }



}
