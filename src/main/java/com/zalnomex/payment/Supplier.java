/*
 * Declares a generic provider that returns a value of type T on request.
 */
package com.zalnomex.payment;

public interface Supplier<T> {

    T get();

}
