/*
 * Builds the LceViewConfig that a failed coupon load supplies. Both the empty and the error views
 * are enabled. Their texts are read from string resources through the given context, and two
 * Runnables act as the retry and empty actions.
 */
package com.zalnomex.yjx.user.coupon.v2_2_3;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

public class CouponEmptyStateFactory extends DataLoadException {

    @Override
    public LceViewConfig createErrorView(Context context) {
        return new LceViewConfig() {
            @Override
            public String getEmptyText() {
                // The context passed to createErrorView is read only when the view asks for text,
                // so it must still be valid at that time.
                return context.getString(R.string.coupon_empty);
            }

            @Override
            public String getErrorText() {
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

            @Override
            public Runnable getRetryAction() {
                // Retrying sends no new request: it shows the coupon_empty text in a long Toast.
                return new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, context.getString(R.string.coupon_empty), Toast.LENGTH_LONG).show();
                    }
                };
            }

            @Override
            public Runnable getEmptyAction() {
                return new Runnable() {
                    @Override
                    public void run() {
                        // The screen is closed only when the context is an Activity. For any other
                        // Context, such as an application context, the action does nothing.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                };
            }
        };
    }
}
