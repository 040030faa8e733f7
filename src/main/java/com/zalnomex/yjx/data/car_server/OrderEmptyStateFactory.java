/*
 * Error type whose view factory describes the empty state for the order list. The config is built
 * against the given Context; retry shows a toast, and the empty action closes the screen.
 */
package com.zalnomex.yjx.data.car_server;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

public class OrderEmptyStateFactory extends DataLoadException {
    @Override
    public LceViewConfig createErrorView(final Context context) {
        // This anonymous config captures the final context parameter and keeps it for as long as
        // the config is held.
        return new LceViewConfig() {
            @Override
            public String getEmptyText() {
                return context.getString(R.string.order_empty_hint);
            }

            @Override
            public String getErrorText() {
                // The error state offers the back label instead of an error description.
                return context.getString(R.string.tv_back);
            }

            @Override
            public boolean isErrorViewEnabled() {
                return true;
            }

            @Override
            public boolean isEmptyViewEnabled() {
                return true;
            }

            @Override
            public int getErrorIconRes() {
                return R.mipmap.avatar_robot_u;
            }

            // Retry does not reload anything; it repeats the empty hint as a long toast.
            @Override
            public Runnable getRetryAction() {
                return new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, context.getString(R.string.order_empty_hint), Toast.LENGTH_LONG).show();
                    }
                };
            }

            // Finishes the host screen when the context is an Activity. For any other Context, for
            // example an application context, the action does nothing.
            @Override
            public Runnable getEmptyAction() {
                return new Runnable() {
                    @Override
                    public void run() {
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                };
            }
        };
    }
}
