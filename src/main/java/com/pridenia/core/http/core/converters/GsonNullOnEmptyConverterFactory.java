/*
 * Wraps whichever response converter Retrofit would choose after this factory. It must be
 * registered before the Gson factory, because nextResponseBodyConverter only looks past itself to
 * the factories registered after it.
 */
package com.pridenia.core.http.core.converters;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands each response to the next converter, except an empty body, which becomes null.
 */
public class GsonNullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                // Only a declared length of exactly 0 counts as empty; an unknown length of -1
                // goes to the delegate. The body is closed here because nothing else will read it.
                if (body.contentLength() == 0) {
                    body.close();
                    return null;
                }
                return delegate.convert(body);
            }
        };
    }
}
