/*
 * Callback that receives a single untyped result object.
 */
package com.zalnomex.yjx.order_confirm.receiver_info;

public interface ObjectCallback {
    void onResult(Object object);
}
