package com.zalnomex.yjx.util;

import android.content.Context;

import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

/**
 * The names some screens use for ErrorViewMapper.toErrorView.
 */
public class ErrorViewFactory {

    public static LceViewConfig createErrorView(Throwable e, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }

    public static LceViewConfig create(Throwable e, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }

    public static LceViewConfig createView(Throwable e, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }
}
