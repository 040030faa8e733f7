/*
 * Throttles a view's click stream. A click passes only when more than the given number of
 * milliseconds have gone by since the previous click, whether or not that earlier click passed.
 */
package com.zalnomex.yjx.article.comment;

import android.support.annotation.NonNull;
import android.view.View;

import rx.functions.Func1;
import com.jakewharton.rxbinding.view.RxView;
import rx.Observable;

/**
 * 点击防抖动一个自定义的实现，用来处理论文评论列表中点赞连续触发的问题。
 * 参数是一个视图对象，间隔的时间（毫秒）
 */
public class ClickThrottle {
    public static Observable<Void> debounceClicks(@NonNull View view, final int intervalMillis) {
        return RxView.clicks(view).
                filter(new Func1<Void, Boolean>() {
                    // Belongs to this one filter instance, so each call gets its own timer.
                    // Starting at zero lets the first click through.
                    long lastClickTime = 0;
                    @Override
                    public Boolean call(Void aVoid) {
                        long currentTime = System.currentTimeMillis();
                        // Every click resets the timer, so steady tapping keeps being dropped.
                        // With 2000, clicks at t, t+1500 and t+3000 ms give pass, drop, drop,
                        // because each gap is only 1500 ms. A gap of exactly the interval is also
                        // dropped.
                        boolean shouldPass = currentTime - lastClickTime > intervalMillis;
                        lastClickTime = currentTime;
                        return  shouldPass;
                    }
                });
    }
}
