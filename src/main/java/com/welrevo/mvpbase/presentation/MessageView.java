/*
 * Contract for showing toasts and a progress indicator with a message, an optional title and an
 * optional custom content view.
 */
package com.welrevo.mvpbase.presentation;

import android.view.View;

public interface MessageView {
    void showToast(String msg);
    void showToast(int resId);
    void showProgress(int msgId);
    void showProgress(String message);
    void hideProgress();
    void showTitledProgress(String title, String msg);
    void showProgress(String message, String title, View contentView);
}
