/*
 * Runtime marker on a request-data field: EWebViewUtil.parseCallbackName returns the first such
 * declared field's value as the long-connection callback name.
 */
package com.pridenia.webview.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 通过注解 识别当前是否是长连接 所以在某些连接中每次回调的函数都是一致的
 * 因此可以直接指定连接每次需要回调的正确的函数名
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface TaskCallBack {
    String name() default "";
}
