/*
 * Maps a failure to an LceViewConfig that the error screen uses to pick its texts, icon and
 * actions. HTTP errors go to ErrorHandler, I/O and timeout errors get a fixed connection-failure
 * view, DataLoadException builds its own view, and anything else shows its message. Both private
 * configs keep the Context to resolve strings and show toasts when their actions run.
 */
package com.zalnomex.yjx.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

public class ErrorViewMapper {
    @NonNull
    public static LceViewConfig toErrorView(Throwable e, Context context) {
        // The branch order decides the view. A DataLoadException is only reached if it is none of
        // the earlier types.
        if (e instanceof HttpException) {
            return ErrorHandler.createErrorView(context, (HttpException) e);
        } else if (
                e instanceof TimeoutException ||
                        e instanceof SocketException ||
                        e instanceof SocketTimeoutException ||
                        e instanceof IOException) {
            return new ConnectFailError(context);
        } else if (e instanceof DataLoadException) {
            return ((DataLoadException) e).createErrorView(context);
        } else {
            // The message may be null, and it becomes GenericError's empty text and toast text.
            return new GenericError(context, e.getMessage());
        }
    }

    /**
     * Turns the error view on and the empty view off. Its texts are string resources and its icon
     * is a mipmap.
     */
    private static class ConnectFailError implements LceViewConfig {
        private Context context;

        private ConnectFailError(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEmptyViewEnabled() {
            return false;
        }

        @Override
        public String getEmptyText() {
            return context.getString(R.string.connect_fail_toast);
        }

        @Override
        public boolean isErrorViewEnabled() {
            return true;
        }

        @Override
        public String getErrorText() {
            return context.getString(R.string.refresh);
        }

        @Override
        public int getErrorIconRes() {
            return R.mipmap.avatar_robot_u;
        }

        /**
         * Retrying only shows the connection-failure toast and does not reload anything.
         */
        @Override
        public Runnable getRetryAction() {
            return new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, context.getString(R.string.connect_fail_toast), Toast.LENGTH_LONG).show();
                }
            };
        }

        @Override
        public Runnable getEmptyAction() {
            // Returning null means there is no empty action.
            return null;
        }

    }

    /**
     * Shows the exception message with a report-error label. Retrying toasts that message.
     */
    private static class GenericError implements LceViewConfig {
        private Context context;
        private String message;

        private GenericError(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        @Override
        public boolean isEmptyViewEnabled() {
            return false;
        }

        @Override
        public String getEmptyText() {
            return message;
        }

        @Override
        public boolean isErrorViewEnabled() {
            return true;
        }

        @Override
        public String getErrorText() {
            return context.getString(R.string.report_error);
        }

        @Override
        public int getErrorIconRes() {
            return R.mipmap.avatar_robot_u;
        }

        @Override
        public Runnable getRetryAction() {
            return new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            };
        }

        @Override
        public Runnable getEmptyAction() {
            // Finishing works only when the Context is an Activity; with any other Context the
            // action does nothing.
            return new Runnable() {
                @Override
                public void run() {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            };
        }
    }
}
