package com.zalnomex.payment;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * A method annotation marked with {@link Documented}
 */
@Documented
@Target(ElementType.METHOD)
public @interface DocumentedMethodAnnotation {
}
