/*
 * Parses a response body with a Gson adapter and turns failed Resp replies into exceptions. When a
 * Resp reports failure and its code is registered with ApiErrorConsumer, ApiException is thrown.
 * Otherwise the code must be listed in the class's @ApiCode, or UnhandledApiException is thrown.
 * Successful replies, listed codes and non-Resp types are returned as parsed.
 */
package com.pridenia.core.http.core.converters;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.pridenia.core.http.api.ApiErrorConsumer;
import com.pridenia.core.http.api.Resp;
import com.pridenia.core.http.core.annotation.ApiCode;
import com.pridenia.core.http.core.exception.ApiException;
import com.pridenia.core.http.core.exception.UnhandledApiException;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T object = adapter.read(jsonReader);
            if (object instanceof Resp) {
                String code = ((Resp) object).getCode();
                boolean isSuccess = ((Resp) object).isSuccess();
                if (!isSuccess) {

                    Log.e("=======", ApiErrorConsumer.getInstance().containsCode(code) + "===");
                    // The registry is checked first, so a code that is both registered and listed
                    // in @ApiCode still throws ApiException.
                    if (ApiErrorConsumer.getInstance().containsCode(code)) {
                        throw new ApiException(code, ((Resp) object).getMessage());
                    } else {
                        // Also finds @ApiCode declared on a superclass, since the annotation is
                        // @Inherited.
                        ApiCode apiCode = object.getClass().getAnnotation(ApiCode.class);
                        if (apiCode == null ||
                                !Arrays.asList(apiCode.values()).contains(code)) {
                            throw new UnhandledApiException(code, ((Resp) object).getMessage());
                        }
                    }
                }
            }
            return object;
        } finally {
            // Closes the body on every path, including parse errors and the exceptions thrown
            // above.
            value.close();
        }
    }
}
