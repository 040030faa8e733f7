/*
 * Supplies the seckill list's load-and-error screen settings as a new LceViewConfig on each
 * createErrorView call. Both the error view and the empty view are enabled. Their texts come from
 * string resources of the passed Context, which the returned config holds for as long as it lives.
 * The retry action only shows a long toast with the empty-list text, while the empty action closes
 * the screen.
 */
package com.zalnomex.yjx.data.panic_buy;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

/**
 * 秒杀获取异常
 */

public class PanicBuyViewStateFactory extends DataLoadException {


    @Override
    public LceViewConfig createErrorView(final Context context) {
        return new LceViewConfig() {
            @Override
            public boolean isErrorViewEnabled() {
                return true;
            }

            @Override
            public String getErrorText() {
                return context.getString(R.string.tv_back);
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
                        Toast.makeText(context, context.getString(R.string.panic_buy_empty), Toast.LENGTH_LONG).show();
                    }
                };
            }

            @Override
            public boolean isEmptyViewEnabled() {
                return true;
            }

            @Override
            public String getEmptyText() {
                return context.getString(R.string.panic_buy_empty);
            }

            @Override
            public Runnable getEmptyAction() {
                return new Runnable() {
                    @Override
                    public void run() {
                        // Finishing needs an Activity; for any other Context, such as an
                        // application context, the action does nothing.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                };
            }
        };
    }
}
