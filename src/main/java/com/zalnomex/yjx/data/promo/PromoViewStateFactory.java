/*
 * Builds error-state settings for the promotion list, and each createErrorView call returns a new
 * EmptyPromoViewState that ignores the Context. That config enables the error view with fixed
 * literal text rather than a string resource. It disables the empty view even though it defines an
 * empty text, and returns null for both the retry action and the empty action.
 */
package com.zalnomex.yjx.data.promo;

import android.content.Context;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

/**
 * 活动获取异常
 */

public class PromoViewStateFactory extends DataLoadException {

    @Override
    public LceViewConfig createErrorView(Context context) {
        return new EmptyPromoViewState();
    }

    private class EmptyPromoViewState implements LceViewConfig {
        @Override
        public boolean isErrorViewEnabled() {
            return true;
        }

        @Override
        public String getErrorText() {
            return "刷新";
        }

        @Override
        public int getErrorIconRes() {
            return R.mipmap.avatar_robot_u;
        }

        @Override
        public Runnable getRetryAction() {
            return null;
        }

        @Override
        public boolean isEmptyViewEnabled() {
            return false;
        }

        @Override
        public String getEmptyText() {
            return "暂无活动";
        }

        @Override
        public Runnable getEmptyAction() {
            return null;
        }
    }
}
