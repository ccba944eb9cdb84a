/*
 * Central dispatcher for network errors. The request helpers attach sErrorConsumer through
 * doOnError, and handle routes each throwable by type to one OnErrorListener callback. The
 * listener and the singleton are static, so one setListener call affects every request. The class
 * also keeps a list of server error codes that callers register and query.
 */
package com.pridenia.core.http.api;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.pridenia.core.http.core.exception.ApiException;
import com.pridenia.core.http.core.exception.ConnectionException;
import com.pridenia.core.http.core.exception.StatusCodeException;
import com.pridenia.core.http.core.exception.UnhandledApiException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public class ApiErrorConsumer {

    private static ApiErrorConsumer sInstance;
    private static OnErrorListener sListener;

    /**
     * Static, so callers can reference it without going through getInstance; it forwards every
     * throwable to handle.
     */
    public static Consumer<Throwable> sErrorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(@NonNull Throwable throwable) throws Exception {
            handle(throwable);
        }
    };


    public static ApiErrorConsumer getInstance() {
        if (sInstance == null) {
            sInstance = new ApiErrorConsumer();
        }
        return sInstance;
    }

    /**
     * Replaces any previous listener; passing null turns off all dispatch.
     */
    public void setListener(OnErrorListener listener) {
        sListener = listener;
    }

    /**
     * Duplicates are kept because this is a list; containsCode does a linear equals lookup.
     */
    private ArrayList<String> sServerApiError = new ArrayList<>();

    private ApiErrorConsumer() {
    }

    public void registerApiErrorCode(String code) {
        sServerApiError.add(code);
    }

    public boolean containsCode(String code) {
        return sServerApiError.contains(code);
    }

    private static void handle(@NonNull Throwable throwable) {
        // With no listener the error goes nowhere here, but the downstream onError still runs
        // because doOnError only observes.
        if (sListener == null) {
            return;
        }

        // Order matters: SocketTimeoutException is an IOException, so it must be tested before the
        // IOException branch. A throwable that matches no branch is ignored.
        if (throwable instanceof ConnectionException) {
            sListener.onConnectionException((ConnectionException) throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            sListener.onSocketTimeoutException((SocketTimeoutException) throwable);
        } else if (throwable instanceof StatusCodeException) {
            sListener.onStatusCodeException((StatusCodeException) throwable);
        } else if (throwable instanceof ApiException) {
            // Logs the error code serialized by Gson, then dispatches it.
            LogUtils.e("=======" , new Gson().toJson(((ApiException)throwable).getCode())+"--1212");
            sListener.onApiException((ApiException) throwable);
        } else if (throwable instanceof UnhandledApiException) {
            sListener.onUnhandledApiException((UnhandledApiException) throwable);
        } else if (throwable instanceof IOException) {
            sListener.onIOException((IOException) throwable);
        }
    }


    public interface OnErrorListener {

        void onConnectionException(ConnectionException e);

        void onSocketTimeoutException(SocketTimeoutException e);

        void onStatusCodeException(StatusCodeException e);

        void onApiException(ApiException e);

        void onUnhandledApiException(UnhandledApiException e);

        void onIOException(IOException e);
    }
}
