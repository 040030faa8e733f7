package com.zalnomex.yjx.forum.commend;

import android.view.View;

import android.support.v7.widget.RecyclerView;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.yjx.R;

/**
 * Binds the three required views by id; a missing id in the layout fails during bind rather than
 * later.
 */
public class CommendListFragment_ViewBinding implements Unbinder {
    private CommendListFragment target;

    public CommendListFragment_ViewBinding(final CommendListFragment target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.topic_detail, "field 'topicDetailView'");
        target.topicDetailView = Utils.castView(view, R.id.topic_detail, "field 'topicDetailView'", TopicDetailView.class);
        view = Utils.findRequiredView(source, R.id.auto_login_layout, "field 'autoLoginLayout'");
        target.autoLoginLayout = Utils.castView(view, R.id.auto_login_layout, "field 'autoLoginLayout'", AutoLoginLayout.class);
    }

    /**
     * Clears only the bound view fields so the fragment does not hold destroyed views.
     */
    @Override
    public void unbind() {
        CommendListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.topicDetailView = null;
        target.autoLoginLayout = null;
    }
}
