/*
 * Single-method callback that hands one untyped result object to its implementer.
 */
package com.zalnomex.yjx.user.personal;

public interface Callback {
    void onResult(Object o);
}
