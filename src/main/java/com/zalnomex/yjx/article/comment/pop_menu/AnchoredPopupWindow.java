/*
 * Shows a popup window beside an anchor view, so that the popup's right edge lines up with the
 * anchor's left edge on screen and both share the same top.
 */
package com.zalnomex.yjx.article.comment.pop_menu;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class AnchoredPopupWindow extends PopupWindow {
    public AnchoredPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * Makes the popup focusable and dismissable by outside touches, and gives it a transparent
     * background. With RIGHT gravity the x offset is measured from the screen's right edge, so a
     * 1080-pixel-wide screen and an anchor at x=900 give an offset of 180, which puts the popup's
     * right edge at x=900.
     */
    public void showAtView(View anchorView) {
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        final int screenWidth = anchorView.getContext().getResources().getDisplayMetrics().widthPixels;
        showAtLocation(anchorView, Gravity.TOP | Gravity.RIGHT,
                screenWidth - location[0], location[1]);
    }
}
