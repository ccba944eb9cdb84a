/*
 * Base class for one request. A subclass declares ApiParam fields and implements build to return
 * the Retrofit call as a Flowable; execute or executeWithLifecycle then subscribe to it on io and
 * deliver results on the main thread. The helpers turn those fields into maps or a JSON body. They
 * also read the header, token and shared Retrofit from the HttpCore and HttpDataSource singletons.
 */
package com.pridenia.core.http.api;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.pridenia.core.http.core.HttpCore;
import com.pridenia.core.http.core.HttpDataSource;
import com.pridenia.core.utils.GenericsUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * 接口封装基类，封装了接口请求配置，同时包含了对网络请求的操作，所有接口都必须继承此 接口父类
 *
 * @param <Response>
 */
public abstract class BaseApi<Response> {


    Class<Response> mResponseClass;


    /**
     * Runs during construction, so the response type is resolved from the concrete subclass before
     * any subclass field initializers run.
     */
    public BaseApi() {
        initialize();
    }

    @SuppressWarnings({"unchecked"})
    private void initialize() {
        // Takes the first type argument the subclass binds to BaseApi; for example, a subclass of
        // BaseApi<UserInfo> gets UserInfo.class.
        mResponseClass = (Class) GenericsUtils.getTypeArguments(BaseApi.class, getClass()).get(0);
    }

    /**
     * 封装请求构造成Map，其中通过注解{@link com.pridenia.core.http.core.annotation.ApiParam}标识每一个字段
     *
     * @return
     */
    protected Map<String, Object> getRequestMap() {
        return ApiParseFactory.parseRequestMap(this);
    }

    /**
     * 封装请求构造成RequestBody的Map，其中通过注解{@link com.pridenia.core.http.core.annotation.ApiParam}标识每一个字段
     *
     * @return
     */
    protected Map<String, RequestBody> getRequestBodyMap() {
        return ApiParseFactory.parseRequestBodyMap(this);
    }

    /**
     * 获取Json格式的网络请求body
     *
     * @return
     */
    protected RequestBody getJsonBody() {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        Gson gson = new Gson();
        // Serializes the same map that getRequestMap produces, so overriding getRequestMap also
        // changes this JSON body.
        RequestBody body = RequestBody.create(JSON, gson.toJson(getRequestMap()));
        return body;
    }

    /**
     * 获取网络请求的header
     *
     * @return
     */
    protected String getHeaderMap() {
        return HttpDataSource.getInstance().getHeaderMap();
    }

    /**
     * 获取网络请求的token
     *
     * @return
     */
    protected String getToken() {
        return HttpDataSource.getInstance().getToken();
    }

    protected String getUrl(String domain, String gatewayUrl) {
        // Plain concatenation with no separator handling: domain "d/" and path "p" give "d/p".
        return String.format("%s%s", domain, gatewayUrl);
    }

    protected <T> T createApi(Class<T> clazz) {
        return getRetrofit().create(clazz);
    }

    /**
     * 创建一个api接口类，并通过传递一个okhttpclient对象来实现动态设置okhttp配置。
     *
     * @param clazz
     * @param okHttpClient
     * @param <T>
     * @return
     */
    protected <T> T createApi(Class<T> clazz, OkHttpClient okHttpClient) {
        // newBuilder copies the shared Retrofit's settings onto a different client, leaving the
        // shared instance unchanged.
        return getRetrofit().newBuilder().client(okHttpClient).build().create(clazz);
    }

    protected Retrofit getRetrofit() {
        return HttpCore.getInstance().getRetrofit();
    }

    public abstract Flowable<Response> build();

    /**
     * Calls build on every execution, so each call issues a fresh request. A null subscriber
     * becomes a no-op one whose errors still reach ApiErrorConsumer.
     */
    public Disposable execute(ApiSubscriber<Response> subscriber) {
        if (subscriber == null) {
            subscriber = new ApiSubscriber<Response>() {
                @Override
                public void onError(Throwable t) {
                }

                @Override
                public void onNext(Response response) {

                }
            };
        }

        return build().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(ApiErrorConsumer.sErrorConsumer)
                .subscribeWith(subscriber);
    }

    public void executeWithLifecycle(ApiSubscriber<Response> subscriber, @NonNull LifecycleTransformer<Response> lifecycleTransformer) {
        if (subscriber == null) {
            subscriber = new ApiSubscriber<Response>() {
                @Override
                public void onError(Throwable t) {
                }

                @Override
                public void onNext(Response response) {

                }
            };
        }

        // compose sits before doOnError here, so once the lifecycle ends the stream, later errors
        // are no longer reported to ApiErrorConsumer; no Disposable is returned.
        build().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleTransformer)
                .doOnError(ApiErrorConsumer.sErrorConsumer)
                .subscribe(subscriber);
    }
}
