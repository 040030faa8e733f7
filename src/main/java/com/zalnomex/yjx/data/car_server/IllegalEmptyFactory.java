/*
 * Error type whose view factory describes how a loading screen shows an empty violation list. Its
 * inner view config gives both empty and error states texts and an icon, and a retry that only
 * shows a toast.
 */
package com.zalnomex.yjx.data.car_server;

import android.content.Context;
import android.widget.Toast;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

/**
 * Signals an empty illegal record list and supplies the matching empty view.
 */
public class IllegalEmptyFactory extends DataLoadException {
    @Override
    public LceViewConfig createErrorView(Context context) {
        return new EmptyStateView(context);
    }

    /**
     * Inner, non-static class holding the Context it was created with, which it uses for every
     * string lookup and for the toast.
     */
    public class EmptyStateView implements LceViewConfig {
        private Context context;

        /**
         * The constructor is private, so instances come only from createErrorView.
         */
        private EmptyStateView(Context context) {
            this.context = context;
        }

        @Override
        public String getEmptyText() {
            return context.getString(R.string.car_illegal_empty_hint);
        }

        @Override
        public boolean isEmptyViewEnabled() {
            return true;
        }

        @Override
        public boolean isErrorViewEnabled() {
            return true;
        }

        /**
         * The error state shows the refresh label rather than an error description.
         */
        @Override
        public String getErrorText() {
            return context.getString(R.string.refresh);
        }

        @Override
        public int getErrorIconRes() {
            return R.mipmap.avatar_robot_non_illegal;
        }

        /**
         * Retry does not reload anything; it shows the empty hint again as a long toast.
         */
        @Override
        public Runnable getRetryAction() {
            return new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, context.getString(R.string.car_illegal_empty_hint), Toast.LENGTH_LONG).show();
                }
            };
        }

        /**
         * Returns null, so the empty state has no action.
         */
        @Override
        public Runnable getEmptyAction() {
            return null;
        }

    }
}
