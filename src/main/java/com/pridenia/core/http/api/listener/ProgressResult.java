/*
 * Immutable value holding a current length, a content length and a done flag, the same three
 * values that OnProgressListener.update() receives.
 */
package com.pridenia.core.http.api.listener;

public class ProgressResult {

    private long currentLength;
    private long contentLength;
    private boolean done;

    public ProgressResult(long currentLength, long contentLength, boolean done) {
        this.currentLength = currentLength;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
