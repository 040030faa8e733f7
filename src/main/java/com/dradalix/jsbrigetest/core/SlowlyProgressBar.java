package com.dradalix.jsbrigetest.core;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Moves a page-load progress bar smoothly to each new value and hides it when the page is loaded.
 */
public class SlowlyProgressBar {
    private final ProgressBar progressBar;
    private ObjectAnimator animator;

    public SlowlyProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setMax(100);
    }

    public void onProgressStart() {
        cancel();
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onProgressChange(int newProgress) {
        cancel();
        if (newProgress >= 100) {
            progressBar.setProgress(100);
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), newProgress);
        animator.setDuration(300);
        animator.start();
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
