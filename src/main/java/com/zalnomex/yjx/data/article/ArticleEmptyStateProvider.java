/*
 * An exception type that carries its own screen configuration for article lists. createErrorView
 * builds an ArticleEmptyState whose error view is enabled only when showRefresh is false.
 * ArticleRepositoryImpl raises it with false when a cached channel list fails to load, and with
 * true for title-filtered network lists.
 */
package com.zalnomex.yjx.data.article;

import android.content.Context;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

public class ArticleEmptyStateProvider extends DataLoadException {
    private boolean showRefresh;

    public ArticleEmptyStateProvider(boolean showRefresh) {
        this.showRefresh = showRefresh;
    }

    @Override
    public LceViewConfig createErrorView(Context context) {
        // The flag is inverted: new ArticleEmptyStateProvider(false) gives loading = true, so
        // isErrorViewEnabled returns true, while passing true gives false.
        return new ArticleEmptyState(context, !showRefresh);
    }

    public class ArticleEmptyState implements LceViewConfig {
        Context context;
        boolean loading;

        public ArticleEmptyState(Context context, boolean loading) {
            this.context = context;
            this.loading = loading;
        }

        @Override
        public boolean isEmptyViewEnabled() {
            // Always reports the empty view as disabled, so only the error view can be switched
            // on.
            return false;
        }

        @Override
        public boolean isErrorViewEnabled() {
            return loading;
        }

        @Override
        public String getEmptyText() {
            return context.getString(R.string.article_empty_hint);
        }

        @Override
        public String getErrorText() {
            return context.getString(R.string.refresh);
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
        public Runnable getEmptyAction() {
            return null;
        }
    }
}
