/*
 * Base for API calls that upload one file as a multipart part, with its own client builder,
 * timeout setters and progress interceptor set up as in the multi-file base. The constructor fixes
 * the file and its media type from the path. getFilePart wraps getRequestBody under the field name
 * from setName. Progress and timeout setup must happen before getRetrofit, which builds the client
 * from mClientBuilder as it stands at that moment.
 */
package com.pridenia.core.http.api;

import android.support.annotation.NonNull;
import android.webkit.MimeTypeMap;

import com.pridenia.core.http.api.listener.OnProgressListener;
import com.pridenia.core.http.api.listener.ProgressResult;
import com.pridenia.core.http.core.HttpCore;
import com.pridenia.core.http.core.interceptors.UploadProgressInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public abstract class BaseUploadApi<Response> extends BaseApi<Response> {
    private static final String VIDEO_MPEG4 = "video/mp4";
    private static final String APPLICATION_OCTET_STREAM = "application/octet-stream";
    private OkHttpClient.Builder mClientBuilder;
    private String mName;
    private File mFile;
    private MediaType mType;
    private OnProgressListener mOnProgressListener;

    /**
     * Private, so subclasses must go through the path constructor, which is the only one that
     * creates mClientBuilder.
     */
    private BaseUploadApi() {
    }

    public BaseUploadApi(@NonNull String path) {
        mClientBuilder = HttpCore.getInstance().getOkHttpClient().newBuilder();
        // The file isn't checked for existence here; OkHttp reads it only when the request body is
        // written.
        mFile = new File(path);
        // The type is computed once, and any override of getTypeByPath runs here, before the
        // subclass's own fields are initialised.
        mType = MediaType.parse(getTypeByPath(path));
    }

    public Disposable executeWithProgress(ApiSubscriber<Response> subscriber, OnProgressListener listener) {
        setOnProgressListener(listener);
        return execute(subscriber);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        mOnProgressListener = onProgressListener;
        if (mOnProgressListener != null) {
            // Subscribe runs synchronously on the calling thread, so each non-null listener adds
            // one more interceptor to mClientBuilder.
            Observable.create(new ObservableOnSubscribe<ProgressResult>() {
                @Override
                public void subscribe(final ObservableEmitter<ProgressResult> emitter) throws Exception {
                    mClientBuilder.addNetworkInterceptor(new UploadProgressInterceptor(new OnProgressListener() {
                        @Override
                        public void update(long current, long count, boolean done) {
                            if (!emitter.isDisposed()) {
                                ProgressResult progressResult = new ProgressResult(current, count, done);
                                emitter.onNext(progressResult);
                                if (done) {
                                    emitter.onComplete();
                                }
                            }
                        }
                    }));
                }
            }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<ProgressResult>() {
                        @Override
                        public void onNext(ProgressResult result) {
                            // Forwards on the main thread to whichever listener is current when
                            // the update is delivered.
                            if (mOnProgressListener != null) {
                                mOnProgressListener.update(result.getCurrentLength(), result.getContentLength(), result.isDone());
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 超时配置将在网络请求执行前一刻配置进retrofit中
     *
     * @param timeout 超时时间
     * @param unit    时间单位
     */
    protected void setWriteTimeout(long timeout, TimeUnit unit) {
        mClientBuilder.writeTimeout(timeout, unit);
    }

    protected void setReadTimeout(long timeout, TimeUnit unit) {
        mClientBuilder.readTimeout(timeout, unit);
    }

    protected void setConnetcTimeout(long timeout, TimeUnit unit) {
        mClientBuilder.connectTimeout(timeout, unit);
    }

    @Override
    protected Retrofit getRetrofit() {
        // Each call builds a fresh client from mClientBuilder's current settings.
        return super.getRetrofit().newBuilder().client(mClientBuilder.build()).build();
    }

    public void setName(String name) {
        mName = name;
    }

    protected MultipartBody.Part getFilePart() {
        String fileName = mFile.getName();
        RequestBody body = getRequestBody();
        // mName is the form field name and stays null unless setName was called; the filename sent
        // has no directories.
        return MultipartBody.Part.createFormData(mName, fileName, body);
    }

    protected String getTypeByPath(String path) {
        // For clip.MP4, index is 5 and the extension is MP4; an empty extension returns
        // application/octet-stream.
        int index = path.lastIndexOf(".") + 1;
        String extension = index >= 0 && index <= path.length() ? path.substring(index) : null;
        if (extension == null || extension.isEmpty()) {
            return APPLICATION_OCTET_STREAM;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // Only mp4 is patched when MimeTypeMap has no entry; any other unknown extension becomes
        // application/octet-stream.
        if (type == null) {
            if ("mp4".equalsIgnoreCase(extension)) {
                type = VIDEO_MPEG4;
            } else {
                type = APPLICATION_OCTET_STREAM;
            }
        }
        return type;
    }

    protected RequestBody getRequestBody() {
        // Creates a new body on each call over the same file and type; subclasses can override it
        // to wrap or replace the body.
        return RequestBody.create(mType, mFile);
    }

}
