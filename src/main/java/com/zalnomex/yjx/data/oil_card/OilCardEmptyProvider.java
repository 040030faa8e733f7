/*
 * A DataLoadException whose createErrorView supplies an LceViewConfig that disables the empty view
 * and enables the error view. The error view is filled with string and icon resources and has no
 * retry or empty action.
 */
package com.zalnomex.yjx.data.oil_card;

import android.content.Context;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

public class OilCardEmptyProvider extends DataLoadException {

    @Override
    public LceViewConfig createErrorView(Context context) {
        return new EmptyState(context);
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to its enclosing provider; its
     * private constructor leaves createErrorView as the way to build one.
     */
    public class EmptyState implements LceViewConfig {

        private Context context;

        private EmptyState(Context context) {
            this.context = context;
        }

        @Override
        public String getEmptyText() {
            return context.getString(R.string.invoice_empty_hint);
        }

        @Override
        public boolean isEmptyViewEnabled() {
            // The empty view is disabled, so getEmptyText does not drive what is shown.
            return false;
        }

        @Override
        public boolean isErrorViewEnabled() {
            return true;
        }

        @Override
        public String getErrorText() {
            return context.getString(R.string.add_invoice);
        }

        @Override
        public int getErrorIconRes() {
            return R.mipmap.avatar_robot_u;
        }

        @Override
        public Runnable getRetryAction() {
            // Null means the error view offers no retry action.
            return null;
        }

        @Override
        public Runnable getEmptyAction() {
            return null;
        }

    }
}
