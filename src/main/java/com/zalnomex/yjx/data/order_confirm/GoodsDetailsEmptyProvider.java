/*
 * Supplies an anonymous LceViewConfig through createErrorView. Both the empty and error views are
 * enabled, but neither gets any text, icon or retry or empty action.
 */
package com.zalnomex.yjx.data.order_confirm;

import android.content.Context;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public class GoodsDetailsEmptyProvider extends DataLoadException {
    @Override
    public LceViewConfig createErrorView(final Context context) {
        return new LceViewConfig() {
            @Override
            public String getEmptyText() {
                return null;
            }

            @Override
            public boolean isEmptyViewEnabled() {
                return true;
            }

            @Override
            public boolean isErrorViewEnabled() {
                return true;
            }

            @Override
            public String getErrorText() {
                return null;
            }

            @Override
            public int getErrorIconRes() {
                // Android never assigns 0 as a resource id, so 0 here means no icon.
                return 0;
            }

            @Override
            public Runnable getRetryAction() {
                return null;
            }

            @Override
            public Runnable getEmptyAction() {
                return null;
            }
        };
    }
}
