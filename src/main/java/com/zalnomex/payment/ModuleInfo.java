/*
 * Declares a runtime-retained type annotation with include and exclude class lists, both empty by
 * default, plus a nested marker annotation that keeps the default class-file retention.
 */
package com.zalnomex.payment;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A runtime type annotation holding two lists of classes
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleInfo {

    Class<?>[] includes() default {};

    Class<?>[] excludes() default {};

    @Documented
    @Target(ElementType.TYPE)
    @interface TypeMarker {
    }
}
