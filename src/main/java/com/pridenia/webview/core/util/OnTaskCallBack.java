/*
 * Handler that gets a parsed request and the subject for posting results.
 */
package com.pridenia.webview.core.util;

import io.reactivex.subjects.PublishSubject;

public interface OnTaskCallBack<Req,Resp> {
    void onReceive(Req req, PublishSubject<Resp> respPublishSubject);
}
