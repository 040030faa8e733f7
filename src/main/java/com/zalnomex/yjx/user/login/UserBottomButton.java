/*
 * Full-width bottom action button whose look and clickability follow one flag. setActive switches
 * between a clickable selector background and a non-clickable grey one.
 */
package com.zalnomex.yjx.user.login;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalnomex.payment.R;

public class UserBottomButton extends AppCompatButton {
    public UserBottomButton(Context context) {
        super(context);
    }

    public UserBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a reattached button always goes back to white centered text in
        // the inactive state until setActive(true) is called again.
        initStyle();
    }

    private void initStyle() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (getResources().getDimension(R.dimen.DIMEN_100PX))
        );
        params.leftMargin = (int) getResources().getDimension(R.dimen.DIMEN_30PX);
        params.rightMargin = (int) getResources().getDimension(R.dimen.DIMEN_30PX);
        setTextColor(getResources().getColor(R.color.white));
        setGravity(Gravity.CENTER);
        setActive(false);
    }

    /**
     * Clickability follows the flag, so an inactive button also ignores taps.
     */
    public void setActive(boolean active) {
        if (active) {
            setClickable(true);
            setBackgroundResource(R.drawable.corners100_solid2c9cfc_selector);
        } else {
            setClickable(false);
            setBackgroundResource(R.drawable.corners100_solid999999);
        }
    }
}
