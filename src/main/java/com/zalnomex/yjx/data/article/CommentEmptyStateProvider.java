/*
 * A DataLoadException whose view configuration enables both the empty and the error view for
 * comment lists. It takes the empty hint from resources and offers no retry or empty action.
 * ArticleRepositoryImpl.getComments passes it to ErrorTransformer.
 */
package com.zalnomex.yjx.data.article;

import android.content.Context;

import com.welrevo.mvpbase.data.DataLoadException;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;

public class CommentEmptyStateProvider extends DataLoadException {
    @Override
    public LceViewConfig createErrorView(final Context context) {
        return new LceViewConfig() {
            @Override
            public boolean isEmptyViewEnabled() {
                return true;
            }

            @Override
            public boolean isErrorViewEnabled() {
                return true;
            }

            @Override
            public String getEmptyText() {
                return context.getString(R.string.comment_empty);
            }

            @Override
            public String getErrorText() {
                // ArticleEmptyState reads R.string.refresh for this label, but here it is a
                // literal string, so it is not localized through resources.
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
            public Runnable getEmptyAction() {
                return null;
            }
        };
    }
}
