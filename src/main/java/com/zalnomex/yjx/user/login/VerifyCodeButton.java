/*
 * Text button for requesting an SMS code, with its own 60-second lockout. It keeps the click
 * listener for itself instead of passing it on, and fires it from onTouchEvent on finger-up, after
 * starting the countdown. The countdown is a Runnable that reposts itself once a second and stops
 * when the view detaches. setStatus and setActive both switch between the grey disabled look and
 * the enabled selector; the register screen calls setActive.
 */
package com.zalnomex.yjx.user.login;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.zalnomex.payment.R;

/**
 * 获取验证码按钮
 */

public class VerifyCodeButton extends AppCompatTextView {

    public static final int STATUS_DISABLED = 0;
    public static final int STATUS_ENABLED = 1;

    private static final int COUNTDOWN_SECONDS = 60;
    private View.OnClickListener clickListener;
    /**
     * Counts down from COUNTDOWN_SECONDS and is reset to it when a run ends, so each click starts
     * again at 60.
     */
    private int countdown = COUNTDOWN_SECONDS;

    public VerifyCodeButton(Context context) {
        super(context);
        initView();
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.DIMEN_26PX));
        setWidth((int)(getResources().getDimension(R.dimen.DIMEN_190PX)));
        setHeight((int)(getResources().getDimension(R.dimen.DIMEN_64PX)));
        setText(R.string.btn_get_verification_code);
        setGravity(Gravity.CENTER);
        setStatus(STATUS_DISABLED);
    }

    public void setStatus(int status) {
        switch (status) {
            case STATUS_DISABLED:
                setBackgroundResource(R.drawable.corner4_stroke1_999);
                setTextColor(getResources().getColor(R.color.dark_grey));
                setClickable(false);
                break;
            case STATUS_ENABLED:
                setBackgroundResource(R.drawable.corner4_stroke1_selector);
                setTextColor(getResources().getColor(R.color.grey_666_to_333));
                setClickable(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Not passed to super, so the framework's own click dispatch never calls it. Clicks reach
        // it only through onTouchEvent.
        clickListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // The countdown is scheduled before the listener runs, and its first tick is posted
            // one second later.
            case MotionEvent.ACTION_UP:
                if (clickListener != null && isClickable() && !counting) {
                    startCountdown();
                    clickListener.onClick(this);
                    touchClicked = isClickable();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Set when onTouchEvent has already fired the listener for this finger-up, so the click that
     * the framework performs after it does not fire it a second time.
     */
    private boolean touchClicked = false;

    /**
     * A click that does not come from a touch (performClick from code, keyboard, accessibility)
     * requests the code the same way, but only while the button is enabled.
     */
    @Override
    public boolean performClick() {
        if (!touchClicked && clickListener != null && isClickable() && !counting) {
            startCountdown();
            clickListener.onClick(this);
        }
        touchClicked = false;
        return super.performClick();
    }

    /**
     * Set once on detach and never cleared, so any tick that runs after detaching ends the loop
     * for good.
     */
    private boolean detached = false;
    /**
     * True from the moment a countdown is scheduled until it resets, so a second request cannot
     * start another loop.
     */
    private boolean counting = false;
    private void startCountdown() {
        counting = true;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (detached) {
                    return;
                }
                if (countdown > 0) {
                    setClickable(false);
                    setBackgroundResource(R.drawable.corner4_stroke1_999);
                    setTextColor(getResources().getColor(R.color.dark_grey));
                    // Post-decrement shows the current value. The first tick, one second after the
                    // tap, shows 60 and leaves 59. The tick that shows 1 leaves 0, so the reset
                    // lands about 61 seconds after the tap.
                    setText("重新获取" + countdown-- + "s");
                    postDelayed(this, 1000);
                } else {
                    setText(getResources().getString(R.string.btn_get_verification_code));
                    setClickable(true);
                    setBackgroundResource(R.drawable.corner4_stroke1_selector);
                    setTextColor(getResources().getColor(R.color.grey));
                    countdown = COUNTDOWN_SECONDS;
                    counting = false;
                }
            }
        }, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.detached = true;
        clickListener = null;
    }

    public void setActive(boolean active) {
        if (active) {
            setClickable(true);
            setBackgroundResource(R.drawable.corner4_stroke1_selector);
            setTextColor(getResources().getColor(R.color.grey));
        } else {
            setClickable(false);
            setBackgroundResource(R.drawable.corner4_stroke1_999);
            setTextColor(getResources().getColor(R.color.dark_grey));
        }
    }

}
