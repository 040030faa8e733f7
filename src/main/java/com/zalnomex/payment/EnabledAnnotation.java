/*
 * Defines a runtime-visible meta-annotation for other annotations, carrying one boolean flag.
 */
package com.zalnomex.payment;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A meta-annotation with an enabled flag
 *
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface EnabledAnnotation {

    /**
     * Omitted in use means true.
     */
    boolean enabled() default true;

}
