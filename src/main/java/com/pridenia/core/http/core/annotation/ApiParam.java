/*
 * Runtime field annotation carrying three flags: required, which is on by default, and rsaEncrypt
 * and md5Signed, which are both off by default.
 */
package com.pridenia.core.http.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiParam {

    boolean required() default true;

    boolean rsaEncrypt() default false;

    boolean md5Signed() default false;
}
