/*
 * Text view that runs the same init step from both constructors, so inflation from layout and
 * creation in code set it up alike. Every touch event goes unchanged to AppCompatTextView's
 * handling.
 */
package com.zalnomex.yjx.user.login;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CountDownView extends AppCompatTextView {
    public CountDownView(Context context) {
        super(context);
        init();
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }
}
