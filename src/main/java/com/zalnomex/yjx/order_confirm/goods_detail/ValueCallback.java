/*
 * Generic single-value callback that receives one result of type T.
 */
package com.zalnomex.yjx.order_confirm.goods_detail;

public interface ValueCallback<T> {
    void onResult(T value);
}
