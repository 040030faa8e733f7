/*
 * Declares a generic callback that fills in members of an already created instance.
 */
package com.zalnomex.payment;

public interface MembersInjector<T> {

    void injectMembers(T instance);

}
