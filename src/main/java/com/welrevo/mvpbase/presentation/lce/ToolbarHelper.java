/*
 * Installs an activity's Toolbar as its support action bar and offers chained setters for title,
 * title color, navigation icon and background. bind first tries to inflate an optional title stub.
 * It then finds the toolbar by id, empties its built-in title and installs it. The returned helper
 * writes titles into the stub's title TextView when the toolbar contains one, and otherwise into
 * the toolbar's own title.
 */
package com.welrevo.mvpbase.presentation.lce;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.welrevo.mvpbase.R;

/**
 * Toolbar筑造者
 */
public class ToolbarHelper {

    private Toolbar toolbar;

    /**
     * Looks views up by id, so the activity's layout must already be set; a missing tool_bar fails
     * in setupActionBar with NullPointerException.
     */
    public static ToolbarHelper bind(AppCompatActivity activity) {
        inflateTitleStub(activity);
        Toolbar toolbar = (Toolbar) activity
                .findViewById(R.id.tool_bar);
        setupActionBar(activity, toolbar);
        return new ToolbarHelper(toolbar);
    }

    /**
     * 尝试inflate title_for_toolbar视图，如果已经inflated直接返回。
     */
    private static void inflateTitleStub(AppCompatActivity activity) {
        // A missing or already inflated stub makes findViewById return null, and the resulting
        // exception, like a ClassCastException, is caught, so bind can run again on the same
        // activity.
        try {
            ViewStub vs = (ViewStub) activity
                    .findViewById(R.id.view_stub_title);
            vs.inflate();
        } catch (Throwable ignore) {
        }
    }

    private static void setupActionBar(AppCompatActivity activity,
                                       Toolbar toolbar) {
        toolbar.setTitle("");
        activity.setSupportActionBar(toolbar);
    }

    private ToolbarHelper(Toolbar toolbar) {
        if (toolbar == null) {
            throw new IllegalArgumentException("You must set toolbar instance");
        }
        this.toolbar = toolbar;
    }

    public ToolbarHelper setTitle(String title) {
        return setTitleAndColor(title, null);
    }

    public ToolbarHelper setTitleAndColor(String title,
                                          @Nullable Integer titleColor) {
        // Searches only inside the toolbar; a null titleColor leaves the current color unchanged.
        TextView titleTextView = (TextView) toolbar.findViewById(R.id.title_content_tv);
        if (titleTextView != null) {
            titleTextView.setText(title);
            if (titleColor != null) {
                titleTextView.setTextColor(titleColor);
            }
        } else {
            toolbar.setTitle(title);
            if (titleColor != null) {
                toolbar.setTitleTextColor(titleColor);
            }
        }
        return this;
    }

    public ToolbarHelper setNavigationIcon(
            @DrawableRes int navigationIconResId,
            @Nullable View.OnClickListener listener) {

        toolbar.setNavigationIcon(navigationIconResId);

        // A null listener clears any earlier navigation click handler.
        toolbar.setNavigationOnClickListener(listener);

        return this;
    }

    public ToolbarHelper setBackgroundColor(@ColorInt int color) {
        toolbar.setBackgroundColor(color);
        return this;
    }
}
