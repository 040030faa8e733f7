package com.zalnomex.yjx.forum.commend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;

/**
 * Binds the input box and login layout and routes clicks on send to onClick.
 */
public class TopicDetailActivity$$ViewBinder<T extends TopicDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
        target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
        view = finder.findRequiredView(source, R.id.auto_login_layout, "field 'autoLoginLayout'");
        target.autoLoginLayout = finder.castView(view, R.id.auto_login_layout, "field 'autoLoginLayout'");
        view = finder.findRequiredView(source, R.id.send, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps so one tap does not post the same
        // comment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * The send view's click listener is not cleared here; only the field references are released.
     */
    @Override
    public void unbind(T target) {
        target.commentEdit = null;
        target.autoLoginLayout = null;
    }
}
