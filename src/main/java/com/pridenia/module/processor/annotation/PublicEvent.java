/*
 * Type-level marker with an isPublic flag, true by default, kept in class files only, not at
 * runtime.
 */
package com.pridenia.module.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface PublicEvent {
  boolean isPublic() default true;
}
