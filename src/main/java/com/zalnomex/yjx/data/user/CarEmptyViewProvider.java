/*
 * Supplies the LCE view configuration for a user car list that has nothing to show. It turns on
 * both the empty and the error views, and they share one icon. The empty view shows the car-empty
 * hint, and its action opens the bind-car screen. The error view is labelled with the add-car
 * string, and its retry action does not reload anything. Every string is read from the context
 * captured in createErrorView each time a getter runs.
 */
package com.zalnomex.yjx.data.user;

import android.content.Context;
import android.widget.Toast;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;

/**
 * 用户车辆为空视图提供者
 */
public class CarEmptyViewProvider extends DataLoadException {

    @Override
    public LceViewConfig createErrorView(final Context context) {
        return new LceViewConfig() {

            @Override
            public boolean isEmptyViewEnabled() {
                return true;
            }

            @Override
            public int getErrorIconRes() {
                return R.mipmap.avatar_robot_u;
            }

            @Override
            public String getEmptyText() {
                return context.getString(R.string.car_empty_hint);
            }

            @Override
            public boolean isErrorViewEnabled() {
                return true;
            }

            @Override
            public String getErrorText() {
                return context.getString(R.string.add_car);
            }

            @Override
            public Runnable getRetryAction() {
                return new Runnable() {
                    @Override
                    public void run() {
                        // Retry shows the user_car_empty_hint string as a long toast and starts no
                        // request.
                        Toast.makeText(context, context.getString(R.string.user_car_empty_hint), Toast.LENGTH_LONG).show();
                    }
                };
            }

            @Override
            public Runnable getEmptyAction() {
                return new Runnable() {
                    @Override
                    public void run() {
                        // Passes the captured context and the literal 0 unchanged to
                        // ActivityLauncher.openBindCar.
                        ActivityLauncher.openBindCar(context, 0);
                    }
                };
            }
        };
    }
}
