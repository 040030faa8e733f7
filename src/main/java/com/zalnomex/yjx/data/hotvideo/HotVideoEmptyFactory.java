/*
 * Supplies the error and empty view settings for the hot video list. HotVideoRepositoryImpl passes
 * an instance to ErrorTransformer.create on that list request. Both views are enabled. The empty
 * view shows the no-videos text and its action finishes the hosting Activity. The retry action
 * only shows that same text in a long toast and does not request data again.
 */
package com.zalnomex.yjx.data.hotvideo;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

public class HotVideoEmptyFactory extends DataLoadException {
    @Override
    public LceViewConfig createErrorView(final Context context) {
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
                // The error text is the tv_back string, the same one WatchHistoryEmptyFactory
                // uses.
                return context.getString(R.string.tv_back);
            }

            @Override
            public String getEmptyText() {
                return context.getString(R.string.hotvideo_empty);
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
                        Toast.makeText(context, context.getString(R.string.hotvideo_empty), Toast.LENGTH_LONG).show();
                    }
                };
            }

            @Override
            public Runnable getEmptyAction() {
                return new Runnable() {
                    @Override
                    public void run() {
                        // An application or service context cannot be finished, so for those the
                        // action does nothing.
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    }
                };
            }
        };
    }
}
