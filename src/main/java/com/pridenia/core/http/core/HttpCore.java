/*
 * Holds one shared Retrofit and the OkHttpClient behind it, plus a call that syncs with the server
 * clock. initialize() must run before getRetrofit() or getOkHttpClient() return anything but null.
 * It builds the client, wires Retrofit to it with RxJava2 call adapters and Gson converters, and
 * forces HttpDataSource to be created. setDebug() is read only while the client is built, so it
 * must be called before initialize(). updateTimeStamp() fetches the server time and hands it to
 * HttpDataSource, which then offsets every timestamp it issues.
 */
package com.pridenia.core.http.core;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.pridenia.core.CoreConfig;
import com.pridenia.core.file.FileStorage;
import com.pridenia.core.http.api.ApiExecutor;
import com.pridenia.core.http.api.ApiSubscriber;
import com.pridenia.core.http.api.GenericResp;
import com.pridenia.core.http.api.GetGlobalTimeStamp;
import com.pridenia.core.http.core.converters.GsonConverterFactory;
import com.pridenia.core.http.core.converters.GsonNullOnEmptyConverterFactory;
import com.pridenia.core.http.core.interceptors.DefaultInterceptor;
import com.pridenia.core.http.core.interceptors.HttpLogInterceptor;
import com.pridenia.core.http.core.interceptors.StatusCodeInterceptor;
import com.pridenia.core.log.ELog;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpCore {

    public static final String TAG = HttpCore.class.getSimpleName();

    /**
     * Further attempts after the first timestamp request fails, so there are at most four tries
     * before onError runs.
     */
    private static final int GET_TIMESTAMP_MAX_RETRY = 3;
    /**
     * Seconds, applied to the connect timeout only; read and write timeouts keep OkHttp's
     * defaults.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 10;
    private static final int CACHE_SIZE = 10 * 1024 * 1024;//缓存大小

    private volatile Retrofit mRetrofit;
    private volatile OkHttpClient mOkHttpClient;

    private static HttpCore sInstance;
    /**
     * Read only by createClient(), so changing it after initialize() leaves the running client's
     * log level unchanged.
     */
    private static boolean isDebug = true;

    /**
     * Creates the singleton lazily under the class lock, so concurrent first calls share one
     * instance.
     */
    public static HttpCore getInstance() {
        synchronized (HttpCore.class) {
            if (null == sInstance)
                sInstance = new HttpCore();
            return sInstance;
        }
    }

    private HttpCore() {
    }

    public void initialize() {

        mOkHttpClient = createClient();

        // Retrofit asks converter factories in the order they were added and uses the first one
        // that returns a converter, so the null-on-empty factory gets the first chance at each
        // body.
        mRetrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new GsonNullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(CoreConfig.getHttpHost())
                .client(mOkHttpClient)
                .build();

        // Called here so the HttpDataSource constructor runs now, loading the stored token and
        // default locale before the first request.
        HttpDataSource.getInstance();
    }

    public static void setDebug(boolean isDebug) {
        HttpCore.isDebug = isDebug;
    }

    /**
     * Returns null until initialize() has run.
     */
    public Retrofit getRetrofit() {

        synchronized (HttpCore.class) {
            return mRetrofit;
        }
    }

    public OkHttpClient getOkHttpClient() {
        synchronized (HttpCore.class) {
            return mOkHttpClient;
        }
    }

    public void updateTimeStamp() {

        ApiExecutor.execute(
                new GetGlobalTimeStamp()
                        .build()
                        .retry(GET_TIMESTAMP_MAX_RETRY),
                new ApiSubscriber<GenericResp<GetGlobalTimeStamp.Entity>>() {
                    @Override
                    public void onNext(GenericResp<GetGlobalTimeStamp.Entity> resp) {
                        // Non-success replies are ignored here, so the previous clock offset stays
                        // in place.
                        if (resp.isSuccess()) {
                            HttpDataSource.getInstance().setServerTimeStamp(resp.getBody().dateTime);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ELog.e(TAG, String.format("get timestamp failed : %s", t.toString()));
                    }
                }
        );
    }

    private OkHttpClient createClient() {
        // Application interceptors run in the order they are added, so DefaultInterceptor checks
        // connectivity and adds headers before StatusCodeInterceptor sees the call. Network
        // interceptors run on each network attempt, after the cache lookup.
        return new OkHttpClient.Builder()
                .cache(new Cache(FileStorage.getExternalCacheDir(TAG), CACHE_SIZE))
                .connectTimeout(DEFAULT_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new DefaultInterceptor())
                .addInterceptor(new StatusCodeInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(new HttpLogInterceptor(isDebug ? HttpLogInterceptor.Level.BODY : HttpLogInterceptor.Level.NONE))
                .build();
    }
}
