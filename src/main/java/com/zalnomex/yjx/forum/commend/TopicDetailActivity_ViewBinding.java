package com.zalnomex.yjx.forum.commend;

import android.view.View;

import android.widget.EditText;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;

/**
 * Binds the input box and login layout and routes clicks on send to onClick.
 */
public class TopicDetailActivity_ViewBinding implements Unbinder {
    private TopicDetailActivity target;

    public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
        target.commentEdit = Utils.castView(view, R.id.comment_edit, "field 'commentEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.auto_login_layout, "field 'autoLoginLayout'");
        target.autoLoginLayout = Utils.castView(view, R.id.auto_login_layout, "field 'autoLoginLayout'", AutoLoginLayout.class);
        view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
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
    public void unbind() {
        TopicDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentEdit = null;
        target.autoLoginLayout = null;
    }
}
