/*
 * Supplies Retrofit with Gson-based converters that share one Gson instance. For each response
 * type it resolves the Gson TypeAdapter and wraps it in GsonResponseBodyConverter. For each
 * request body type it resolves the adapter once and returns a converter that serialises the value
 * into an in-memory buffer as UTF-8 JSON.
 */
package com.pridenia.core.http.core.converters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson converters: responses go through GsonResponseBodyConverter, which maps failed results to
 * exceptions; request bodies are written as JSON.
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Sent as the Content-Type of every request body this factory produces.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    public static GsonConverterFactory create() {
        // Uses a default Gson, so @Expose marks are not used as a filter and every non-transient
        // field is serialised.
        return new GsonConverterFactory(new Gson());
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Looked up when Retrofit builds the method rather than on each call, so every convert
        // reuses it.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<Object, RequestBody>() {
            @Override
            @SuppressWarnings("unchecked")
            public RequestBody convert(Object value) throws IOException {
                Buffer buffer = new Buffer();
                OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), Charset.forName("UTF-8"));
                ((TypeAdapter<Object>) adapter).write(gson.newJsonWriter(writer), value);
                // Closing the writer flushes its buffered characters into the Buffer; reading
                // before this would lose the tail of the JSON.
                writer.close();
                return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
            }
        };
    }
}
