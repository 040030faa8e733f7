/*
 * Builds view settings for load failures and empty results, with both the error and empty views
 * enabled. The empty text is the user_car_empty_hint string. The retry action shows that same hint
 * in a long toast rather than requesting data again. The empty action finishes the host when it is
 * an Activity. The error text is the refresh string, unlike the two hot video factories, which use
 * tv_back.
 */
package com.zalnomex.yjx.data.hotvideo;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

public class UserCarEmptyFactory extends DataLoadException {
    @Override
    public LceViewConfig createErrorView(final Context context) {
        // A new config is built on each call. The anonymous classes capture the final context, so
        // the runnables keep it reachable for as long as they are held.
        return new LceViewConfig() {
            @Override
            public boolean isErrorViewEnabled() {
                return true;
            }

            @Override
            public boolean isEmptyViewEnabled() {
                return true;
            }

            @Override
            public String getErrorText() {
                return context.getString(R.string.refresh);
            }

            @Override
            public String getEmptyText() {
                return context.getString(R.string.user_car_empty_hint);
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
                        // Only shows a message, so the view's retry does not reload anything.
                        Toast.makeText(context, context.getString(R.string.user_car_empty_hint), Toast.LENGTH_LONG).show();
                    }
                };
            }

            @Override
            public Runnable getEmptyAction() {
                return new Runnable() {
                    @Override
                    public void run() {
                        // For a non-Activity context nothing happens, since only an Activity can
                        // be finished.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                };
            }
        };
    }
}
