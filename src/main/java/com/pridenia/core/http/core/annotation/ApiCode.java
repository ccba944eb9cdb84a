/*
 * Runtime class annotation listing failure codes that a response type accepts; the converter
 * returns such replies unless ApiErrorConsumer claims the code.
 */
package com.pridenia.core.http.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiCode {

    String[] values();
}
