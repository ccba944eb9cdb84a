/*
 * OkHttp interceptor that swaps the request body for a wrapper reporting each written chunk to the
 * listener, then proceeds with the rebuilt request. A request without a body passes through
 * unchanged.
 */
package com.pridenia.core.http.core.interceptors;

import com.pridenia.core.http.api.listener.OnProgressListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Reports to the listener how many bytes of the request body have been written.
 */
public class UploadProgressInterceptor implements Interceptor {

    private final OnProgressListener mListener;

    public UploadProgressInterceptor(OnProgressListener listener) {
        mListener = listener;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final RequestBody body = request.body();
        if (body == null) {
            return chain.proceed(request);
        }
        // Content type and length come from the original body, so the request headers stay the
        // same.
        RequestBody counting = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counted = Okio.buffer(new ForwardingSink(sink) {
                    private long mWritten;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        // The count grows only after downstream accepts the chunk. Example: a
                        // 3000-byte body written as 2048 then 952 bytes reports (2048, 3000,
                        // false), then (3000, 3000, true).
                        super.write(source, byteCount);
                        mWritten += byteCount;
                        mListener.update(mWritten, total, mWritten == total);
                    }
                });
                body.writeTo(counted);
                // The Okio buffer holds bytes until flushed; without this flush, the last bytes
                // would never reach the sink or the listener.
                counted.flush();
            }
        };
        return chain.proceed(request.newBuilder().method(request.method(), counting).build());
    }
}
