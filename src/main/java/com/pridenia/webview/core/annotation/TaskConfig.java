/*
 * Runtime marker on a task class: BaseTask's constructor reads its name and throws
 * IllegalArgumentException when absent, while getTaskName returns "".
 */
package com.pridenia.webview.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用来注解BaseTask子类的,通过该注解获取当前任务的名称 取名规格与JSApi命名保持一致
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskConfig {
    String name();
}
