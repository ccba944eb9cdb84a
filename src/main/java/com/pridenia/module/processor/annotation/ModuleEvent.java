/*
 * Type-level marker with no members, kept in class files but not readable through runtime
 * reflection.
 */
package com.pridenia.module.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ModuleEvent {
}
