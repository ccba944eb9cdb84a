/*
 * Type-level marker with an isPublic flag, true by default, kept in class files but not at
 * runtime.
 */
package com.pridenia.module.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface AppEvent {
  boolean isPublic() default true;
}
