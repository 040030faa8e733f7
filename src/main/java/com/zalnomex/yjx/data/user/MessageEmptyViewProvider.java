/*
 * Builds the LCE view configuration shown when the message center has nothing to display. Both the
 * empty and the error views are enabled, and they share one icon. The empty view shows the
 * message-empty hint, and its action closes the current screen. The error view is labelled with
 * the back string, and its retry action only toasts the same empty hint. Strings are resolved from
 * the captured context each time a getter is called.
 */
package com.zalnomex.yjx.data.user;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

/**
 * 消息中心为空视图提供者
 */
public class MessageEmptyViewProvider extends DataLoadException {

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
                return context.getString(R.string.message_empty_hint);
            }

            @Override
            public boolean isErrorViewEnabled() {
                return true;
            }

            @Override
            public String getErrorText() {
                return context.getString(R.string.tv_back);
            }

            @Override
            public Runnable getRetryAction() {
                return new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, context.getString(R.string.message_empty_hint), Toast.LENGTH_LONG).show();
                    }
                };
            }

            @Override
            public Runnable getEmptyAction() {
                return new Runnable() {
                    @Override
                    public void run() {
                        // finish() exists only on Activity, so if the captured context is an
                        // application or another non-Activity context, the empty action does
                        // nothing.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                };
            }
        };
    }
}
