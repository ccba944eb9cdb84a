/*
 * Callback that receives a current length, a total content length and a done flag.
 */
package com.pridenia.core.http.api.listener;

public interface OnProgressListener {

    void update(long currentLength, long contentLength, boolean done);
}
