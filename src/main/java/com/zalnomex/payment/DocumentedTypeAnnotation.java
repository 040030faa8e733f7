package com.zalnomex.payment;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * A type annotation marked with {@link Documented}
 *
 */
@Documented
@Target(ElementType.TYPE)
public @interface DocumentedTypeAnnotation {
}
