/*
 * Checked load failure that each subclass must turn into an error-view configuration for a given
 * context.
 */
package com.welrevo.mvpbase.data;

import android.content.Context;

import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public abstract class DataLoadException extends Exception {

    public abstract LceViewConfig createErrorView(Context context);
}
