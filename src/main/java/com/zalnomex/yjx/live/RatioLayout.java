/*
 * A FrameLayout whose height always follows its width: onMeasure forces an exact height of width
 * times the aspectRatio attribute, which defaults to 0.56.
 */
package com.zalnomex.yjx.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalnomex.payment.R;

public class RatioLayout extends FrameLayout {

    private final float aspectRatio;


    public RatioLayout(Context context) {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout, defStyleAttr, 0);
        // Index 0 is the first attribute of the RatioLayout styleable; the 0.56 default applies
        // when the layout XML does not set it.
        aspectRatio = array.getFloat(0, 0.56f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a 1080 px width and the default ratio, 1080 × 0.56 = 604.8, truncated to a height of
        // 604.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // exact height derived from the measured width and the configured ratio
        super.onMeasure(widthMeasureSpec, (int) (width * aspectRatio) + MeasureSpec.EXACTLY);
    }

}
