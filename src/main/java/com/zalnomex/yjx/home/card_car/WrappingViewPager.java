package com.zalnomex.yjx.home.card_car;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager whose height follows its current page instead of filling its parent.
 */
public class WrappingViewPager extends ViewPager implements PrimaryItemListener {
    private View mCurrentView;
    public WrappingViewPager(Context context) {
        this(context, null);
    }

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // wraps the pager's height to the height of its current page, or its first child if none is set
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            View child = (mCurrentView != null && mCurrentView.getParent() == this)
                    ? mCurrentView : getChildAt(0);
            // With more than one child the child is measured with no height limit, so its natural
            // height is used; then the pager is fixed to exactly that height.
            if (getChildCount() > 1) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(widthMeasureSpec, heightMeasureSpec);
            int h = child.getMeasuredHeight();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onPrimaryItemSet(View view) {
        // Remeasures when the current page changes, so the height follows the new current page.
        mCurrentView = view;
        requestLayout();
    }
}
