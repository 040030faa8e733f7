package com.zalnomex.yjx.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header: one centred image that turns with the pull distance and keeps turning
 * while the refresh runs.
 */
public class YjxRefreshHeader extends FrameLayout implements PtrUIHandler {
    private ImageView imageView;
    private boolean refreshing;

    public YjxRefreshHeader(Context context) {
        this(context, null);
    }

    public YjxRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = ComUtils.dip2px(context, 12);
        setPadding(0, padding, 0, padding);
        imageView = new ImageView(context);
        int size = ComUtils.dip2px(context, 32);
        addView(imageView, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        refreshing = false;
        imageView.setRotation(0);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        refreshing = false;
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        refreshing = true;
        spin();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        refreshing = false;
        imageView.animate().cancel();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        if (!refreshing) {
            imageView.setRotation(indicator.getCurrentPosY() * 2f);
        }
    }

    private void spin() {
        imageView.animate().rotationBy(360f).setDuration(800).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (refreshing) {
                    spin();
                }
            }
        }).start();
    }
}
