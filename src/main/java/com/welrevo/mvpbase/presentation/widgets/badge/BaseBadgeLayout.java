package com.welrevo.mvpbase.presentation.widgets.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;

/**
 * A layout that wraps an icon and shows a small red dot in its top right corner while its presenter
 * says there is something unread. The badge is loaded for getMessageId() when the layout is
 * attached; every change is reported to the OnBadgeChangeListener.
 */
public abstract class BaseBadgeLayout extends MvpFrameLayout<BadgeContract.BadgeView, BadgeContract.BadgePresenter>
        implements BadgeContract.BadgeView {

    public interface OnBadgeChangeListener {
        void onBadgeChange(boolean visible);
    }

    private View badgeDot;
    private OnBadgeChangeListener badgeChangeListener;

    public BaseBadgeLayout(Context context) {
        super(context);
    }

    public BaseBadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBadgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBadgeChangeListener(OnBadgeChangeListener listener) {
        this.badgeChangeListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getPresenter().loadBadge(getMessageId());
    }

    @Override
    public void setVisible(boolean visible) {
        if (badgeDot == null) {
            int size = (int) (8 * getResources().getDisplayMetrics().density);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            badgeDot = new View(getContext());
            badgeDot.setBackgroundDrawable(dot);
            addView(badgeDot, new LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        }
        badgeDot.setVisibility(visible ? VISIBLE : GONE);
        if (badgeChangeListener != null) {
            badgeChangeListener.onBadgeChange(visible);
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }
}
