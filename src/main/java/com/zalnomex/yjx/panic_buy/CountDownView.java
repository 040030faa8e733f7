package com.zalnomex.yjx.panic_buy;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Counts down to a target time (epoch milliseconds), showing the time left as HH:mm:ss and
 * ticking once a second; when the target is reached the callback is told once.
 */
public class CountDownView extends AppCompatTextView {
    private long targetMillis;
    private CountDownCallback callback;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = targetMillis - System.currentTimeMillis();
            if (left <= 0) {
                setText(format(0));
                CountDownCallback finished = callback;
                callback = null;
                if (finished != null) {
                    finished.onCountDownFinished();
                }
                return;
            }
            setText(format(left));
            postDelayed(this, 1000);
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts (or restarts) the countdown to targetMillis.
     */
    public void start(long targetMillis, CountDownCallback callback) {
        this.targetMillis = targetMillis;
        this.callback = callback;
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
