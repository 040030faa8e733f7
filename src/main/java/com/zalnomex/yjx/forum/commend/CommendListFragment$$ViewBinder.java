package com.zalnomex.yjx.forum.commend;

import android.view.View;

import butterknife.ButterKnife;

import com.zalnomex.yjx.R;

/**
 * Binds the three required views by id; a missing id in the layout fails during bind rather than
 * later.
 */
public class CommendListFragment$$ViewBinder<T extends CommendListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.topic_detail, "field 'topicDetailView'");
        target.topicDetailView = finder.castView(view, R.id.topic_detail, "field 'topicDetailView'");
        view = finder.findRequiredView(source, R.id.auto_login_layout, "field 'autoLoginLayout'");
        target.autoLoginLayout = finder.castView(view, R.id.auto_login_layout, "field 'autoLoginLayout'");
    }

    /**
     * Clears only the bound view fields so the fragment does not hold destroyed views.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.topicDetailView = null;
        target.autoLoginLayout = null;
    }
}
