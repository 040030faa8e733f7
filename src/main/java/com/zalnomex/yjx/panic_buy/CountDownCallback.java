/*
 * Passed to CountDownView.start by PanicBuyListFragment, which forwards its completion call to
 * FinishCallback.
 */
package com.zalnomex.yjx.panic_buy;

/**
 * 倒计时完成回调
 */
public interface CountDownCallback {

    void onCountDownFinished();
}
