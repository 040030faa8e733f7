/*
 * Flips through a list of items one at a time, using two child views that implement ScrollItem.
 * setItems binds the first item to the shown child. A Handler message then binds the next item to
 * the hidden child, flips to it, and reschedules itself after that child's getSleepTime. Each flip
 * plays FlipAnimation, and the outgoing child is cleared when its animation ends. pause and
 * release cancel the pending message, and startScroll restarts it after a pause.
 */
package com.zalnomex.yjx.home.notice.base;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ViewSwitcher;

import java.util.List;

/**
 * This class simulates the flip animation of the text scroller.
 */
public class AutoScrollView<T> extends ViewSwitcher {
    private static final int MSG_SCROLL = 1;
    /**
     * Position of the shown item. It is kept across setItems, and the modulo step keeps it in
     * range when a shorter list arrives.
     */
    private int index = 0;
    private List<T> items;

    /**
     * Created on the view's construction thread, so handleMessage runs on that thread and can
     * touch the child views.
     */
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == MSG_SCROLL) {
                    if (items != null) {
                        // Wraps to 0 after the last item: with size 3 the sequence is 0, 1, 2, 0.
                        // A list of size zero throws ArithmeticException here, and the catch below
                        // absorbs it.
                        index = (index + 1) % items.size();
                        ScrollItem itemView = (ScrollItem)getNextView();
                        itemView.bind(items.get(index));
                        showNext();

                        // The delay comes from the newly shown item, so each item stays on screen
                        // for its own sleep time.
                        scrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, itemView.getSleepTime());
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    };

    private boolean paused = false;

    public AutoScrollView(Context context) {
        this(context, null);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        useUpwardFlip();
    }

    private FlipAnimation createFlipAnimation(
            float fromDegrees, float toDegrees, boolean reverse, boolean positiveDirection) {
        final FlipAnimation rotation =
                new FlipAnimation(fromDegrees, toDegrees, reverse, positiveDirection);
        // Each flip lasts 200 ms and speeds up towards its end.
        rotation.setDuration(200);
        rotation.setFillAfter(false);
        rotation.setInterpolator(new AccelerateInterpolator());

        return rotation;
    }

    public void useDownwardFlip() {
        final FlipAnimation inFlip = createFlipAnimation(90, 0, true, false);
        final FlipAnimation outFlip = createFlipAnimation(0, -90, false, false);
        outFlip.setAnimationListener(animationListener);

        setInAnimation(inFlip);
        setOutAnimation(outFlip);
    }

    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        // After showNext, getNextView returns the outgoing child, so it is cleared once it has
        // flipped out of sight.
        @Override
        public void onAnimationEnd(Animation animation) {
            ((ScrollItem)getNextView()).clear();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public void useUpwardFlip() {
        final FlipAnimation inFlip = createFlipAnimation(-90, 0, true, true);
        final FlipAnimation outFlip = createFlipAnimation(0, 90, false, true);
        outFlip.setAnimationListener(animationListener);

        setInAnimation(inFlip);
        setOutAnimation(outFlip);
    }

    public void setItems(List<T> items) {
        this.items = items;
        // Any flip already scheduled for the previous list is cancelled before the new list is
        // shown.
        scrollHandler.removeMessages(MSG_SCROLL);
        if (items != null && items.size() >= 1) {
            ScrollItem<T> currentView = (ScrollItem)getCurrentView();
            currentView.bind(items.get(0));

            // A single item is shown without scrolling. With two or more items, the first flip
            // waits for the first item's sleep time.
            if (items.size() >= 2) {
                scrollHandler.sendEmptyMessageDelayed(MSG_SCROLL, currentView.getSleepTime());
            }
        }
    }

    public void startScroll() {
        // Only acts once pause has been called, and then it flips at once instead of waiting a
        // sleep time.
        if (paused) {
            scrollHandler.removeMessages(MSG_SCROLL);
            scrollHandler.sendEmptyMessage(MSG_SCROLL);
        }
    }

    public void pause() {
        paused = true;
        scrollHandler.removeMessages(MSG_SCROLL);
    }

    public void release() {
        scrollHandler.removeMessages(MSG_SCROLL);
    }


    class FlipAnimation extends Animation {
        private final float fromDegrees;
        private final float toDegrees;
        private final boolean reverse;
        private final boolean positiveDirection;

        private float pivotX;
        private float pivotY;

        private Camera camera;

        /**
         * Rotates the view around the X axis while sliding it vertically by half
         * the height of this switcher.
         *
         * @param fromDegrees start angle of the rotation
         * @param toDegrees end angle of the rotation
         * @param reverse whether the view slides in from its offset position
         *                instead of sliding out to it
         * @param positiveDirection whether the slide goes downwards
         */

        public FlipAnimation(float fromDegrees, float toDegrees, boolean reverse,
                             boolean positiveDirection) {
            this.fromDegrees = fromDegrees;
            this.toDegrees = toDegrees;
            this.reverse = reverse;
            this.positiveDirection = positiveDirection;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);

            camera = new Camera();
            // The pivots use the switcher's size, not the width and height passed in for the
            // animated view.
            pivotY = AutoScrollView.this.getHeight() / 2;
            pivotX = AutoScrollView.this.getWidth() / 2;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final float fromDegrees = this.fromDegrees;
            float degrees = fromDegrees + ((toDegrees - fromDegrees) * interpolatedTime);

            final float centerX = pivotX;
            final float centerY = pivotY;
            final Camera camera = this.camera;
            final int direction = positiveDirection ? 1 : -1;

            final Matrix matrix = t.getMatrix();

            // save and restore keep the camera from piling up transforms across frames.
            camera.save();
            // With pivotY 50, the in-flip starts offset by -direction*50 and ends at 0, and the
            // out-flip starts at 0 and ends at direction*50, so both children move the same way.
            // Halfway through the upward pair, the in-flip is at -25 and -45 degrees and the
            // out-flip is at 25 and 45 degrees.
            if (reverse) {
                camera.translate(0.0f, direction * pivotY * (interpolatedTime - 1.0f), 0.0f);
            } else {
                camera.translate(0.0f, direction * pivotY * interpolatedTime, 0.0f);
            }
            camera.rotateX(degrees);
            camera.getMatrix(matrix);
            camera.restore();

            // Moves the origin to the centre before the camera transform and back after it, so the
            // rotation turns about the switcher's centre instead of its top-left corner.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }
}
