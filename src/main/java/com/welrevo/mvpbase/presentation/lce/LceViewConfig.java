/*
 * Settings a view exposes for its empty and error states: whether each is shown, its text, an
 * error icon, and retry and empty actions.
 */
package com.welrevo.mvpbase.presentation.lce;

import android.support.annotation.DrawableRes;

public interface LceViewConfig {

    boolean isEmptyViewEnabled();

    boolean isErrorViewEnabled();

    String getEmptyText();

    String getErrorText();

    @DrawableRes
    int getErrorIconRes();

    Runnable getRetryAction();

    Runnable getEmptyAction();
}
