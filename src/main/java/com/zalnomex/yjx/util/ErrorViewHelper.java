package com.zalnomex.yjx.util;

import android.content.Context;

import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

/**
 * The name some screens use for ErrorViewMapper.
 */
public class ErrorViewHelper {

    public static LceViewConfig toErrorView(Throwable e, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }
}
