/*
 * Binds VideoSearchActivity's views from a root view into the activity's fields. Taps on the back
 * and search views reach the activity's onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root. unbind reverses all of this: it nulls
 * every bound field, removes both click listeners, and works only once.
 */
package com.zalnomex.yjx.hotvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class VideoSearchActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private VideoSearchActivity activity;
    /**
     * Kept so unbind can remove the listener set on this view.
     */
    private View backView;
    private View searchView;

    @UiThread
    public VideoSearchActivity_ViewBinding(VideoSearchActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VideoSearchActivity_ViewBinding(final VideoSearchActivity activity, View source) {
        this.activity = activity;
        // Each lookup is required. A missing view, or one of the wrong type, makes the Utils call
        // fail, and the quoted text names the field in the failure message.
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // The debouncing listener lets a burst of quick taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        activity.ivVideoHistory = Utils.findRequiredViewAsType(source, R.id.iv_video_history, "field 'ivVideoHistory'", ImageView.class);
        // The same local variable is reused for the search view, after the back view was saved in
        // its own field.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        activity.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.tvEmpty = Utils.findRequiredViewAsType(source, R.id.hotvideo_search_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoSearchActivity activity = this.activity;
        // A second call fails here, because the first call set the activity reference to null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.recyclerView = null;
        activity.ivBack = null;
        activity.etSearch = null;
        activity.ivVideoHistory = null;
        activity.tvSearch = null;
        activity.tvEmpty = null;
        // Removing the listeners means the views no longer keep references to the activity.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
