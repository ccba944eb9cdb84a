/*
 * Type-level marker carrying an implementationClass name string, kept in class files but not
 * readable at runtime.
 */
package com.pridenia.module.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ModuleApi {
        String implementationClass() default "";
        }
