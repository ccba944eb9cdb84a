/*
 * Base for API calls that upload several files as multipart parts over Retrofit, using this
 * instance's own copy of the shared OkHttp client builder. The constructor turns paths into
 * existing Files. Subclasses read them either as a part list, all under the field name from
 * setKey, or as a map keyed by file name, with each body typed by getTypeByPath. Timeouts and an
 * optional upload-progress interceptor go into the builder. getRetrofit rebuilds the base Retrofit
 * with a client built from that builder, so all such setup must be done before the request's
 * Retrofit is built.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public abstract class BaseMultiUploadApi<Response> extends BaseApi<Response> {
    private static final String MULTI_FORM_DATA = "multipart/form-data;charset=utf-8";
    private static final String VIDEO_MPEG4 = "video/mp4";
    private static final String TEXT_XML = "text/xml";
    private static final String AUDIO_MPEG3 = "audio/mp3";
    private static final String IMAGE_JPEG = "image/jpeg";
    private static final String IMAGE_PNG = "image/png";
    private static final String TEXT_PLAIN = "text/plain";
    /**
     * Copied from the shared client, so timeouts and interceptors added here stay on this instance
     * and take effect only when getRetrofit calls build().
     */
    private OkHttpClient.Builder mClientBuilder = HttpCore.getInstance().getOkHttpClient().newBuilder();
    private List<File> mFiles;
    private String mKey;
    private OnProgressListener mOnProgressListener;

    public BaseMultiUploadApi(@NonNull List<String> filePathList) {
        mFiles = getFileList(filePathList);
    }

    public void setKey(String key) {
        mKey = key;
    }

    /**
     * Paths whose file doesn't exist are dropped without error, so the result can be shorter than
     * the input or empty, and an empty result gives no parts.
     */
    private List<File> getFileList(List<String> filePathList) {
        List<File> result = new ArrayList<>();
        for (String absolutePath : filePathList) {
            File file = new File(absolutePath);
            if (file.exists()) {
                result.add(file);
            }
        }
        return result;
    }

    /**
     * Registers the listener first so the progress interceptor is already in mClientBuilder before
     * execute starts the request.
     */
    public Disposable executeWithProgress(ApiSubscriber<Response> subscriber, OnProgressListener listener) {
        setOnProgressListener(listener);
        return execute(subscriber);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        mOnProgressListener = onProgressListener;
        if (mOnProgressListener != null) {
            // With no subscribeOn, subscribe runs at once on the calling thread, so the
            // interceptor is added before this method returns, and each further call with a
            // non-null listener adds another one.
            Observable.create(new ObservableOnSubscribe<ProgressResult>() {
                @Override
                public void subscribe(final ObservableEmitter<ProgressResult> emitter) throws Exception {
                    mClientBuilder.addNetworkInterceptor(new UploadProgressInterceptor(new OnProgressListener() {
                        @Override
                        public void update(long current, long count, boolean done) {
                            // After onComplete the emitter reports itself disposed, so updates
                            // arriving after done are dropped here.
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
                            // Reads the field at delivery time, so a later
                            // setOnProgressListener(null) stops callbacks even though the
                            // interceptor stays on the builder.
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
        // Builds a new OkHttpClient from mClientBuilder's current settings on every call, so later
        // builder changes affect only Retrofit instances built afterwards.
        return super.getRetrofit().newBuilder().client(mClientBuilder.build()).build();
    }

    public List<MultipartBody.Part> getFilePartList() {
        List<MultipartBody.Part> partList = new ArrayList<>(mFiles.size());
        MultipartBody.Part temp;
        for (File file : mFiles) {
            RequestBody body = RequestBody.create(MediaType.parse(getTypeByPath(file.getAbsolutePath())), file);
            // Every part is named by mKey, so setKey must be called first, and the filename sent
            // is the bare name without directories.
            temp = MultipartBody.Part.createFormData(mKey, file.getName(), body);
            partList.add(temp);
        }
        return partList;
    }

    protected Map<String, RequestBody> getFilePartMap() {
        Map<String, RequestBody> bodyMap = null;
        if (mFiles != null) {
            bodyMap = new HashMap<>();
            RequestBody body;
            for (File file : mFiles) {
                body = RequestBody.create(MediaType.parse(getTypeByPath(file.getAbsolutePath())), file);
                // Keys are bare file names, so /a/x.png and /b/x.png collapse to one entry and the
                // later file wins.
                bodyMap.put(file.getName(), body);
            }
        }
        return bodyMap;
    }

    protected String getTypeByPath(String path) {
        // For photo.PNG, lastIndexOf gives 5, so index is 6 and the extension is PNG; a path
        // ending in '.' gives an empty extension and text/plain.
        int index = path.lastIndexOf(".") + 1;
        String extension = index >= 0 && index <= path.length() ? path.substring(index) : null;
        if (extension == null || extension.isEmpty()) {
            return TEXT_PLAIN;
        }
        // MimeTypeMap is queried in lower case, the checks below cover only extensions it has no
        // entry for, and anything else falls back to text/plain.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        if (type == null) {
            if ("mp4".equalsIgnoreCase(extension)) {
                type = VIDEO_MPEG4;
            } else if ("mp3".equalsIgnoreCase(extension)) {
                type = AUDIO_MPEG3;
            } else if ("png".equalsIgnoreCase(extension)) {
                type = IMAGE_PNG;
            } else if ("jpeg".equalsIgnoreCase(extension)) {
                type = IMAGE_JPEG;
            } else if ("xml".equalsIgnoreCase(extension)) {
                type = TEXT_XML;
            } else {
                type = TEXT_PLAIN;
            }
        }
        return type;
    }

}
