package com.zalnomex.payment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A runtime type annotation holding two lists of classes
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleRefs {

    Class<?>[] includes() default {};

    Class<?>[] excludes() default {};

}
