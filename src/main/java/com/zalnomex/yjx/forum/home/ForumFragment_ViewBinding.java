package com.zalnomex.yjx.forum.home;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;
import com.zalnomex.yjx.forum.home.hot.HotTopicLayout;
import com.zalnomex.yjx.forum.home.recommend.RecommendForumLayout;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds the fragment's fields to their views by id and routes the three clickable views to
 * onClick.
 */
public class ForumFragment_ViewBinding implements Unbinder {
    private ForumFragment target;

    public ForumFragment_ViewBinding(final ForumFragment fragment, View source) {
        this.target = fragment;
        // findRequiredView fails if an id is missing from the layout, so every bound id must exist
        // in fragment_forum.
        fragment.ptrFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'"), R.id.ptr_frame_layout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        fragment.carBannerFrame = Utils.castView(Utils.findRequiredView(source, R.id.banner_frame, "field 'carBannerFrame'"), R.id.banner_frame, "field 'carBannerFrame'", FrameLayout.class);
        fragment.recommendForumLayout = Utils.castView(Utils.findRequiredView(source, R.id.recommend_forum_layout, "field 'recommendForumLayout'"), R.id.recommend_forum_layout, "field 'recommendForumLayout'", RecommendForumLayout.class);
        fragment.hotTopicLayout = Utils.castView(Utils.findRequiredView(source, R.id.hot_topic_layout, "field 'hotTopicLayout'"), R.id.hot_topic_layout, "field 'hotTopicLayout'", HotTopicLayout.class);
        fragment.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scroll, "field 'nestedScrollView'"), R.id.nested_scroll, "field 'nestedScrollView'", NestedScrollView.class);
        // The my_forum view is looked up once and used both as the autoLoginLayout field and as a
        // click source.
        View view = Utils.findRequiredView(source, R.id.my_forum, "field 'autoLoginLayout' and method 'onClick'");
        fragment.autoLoginLayout = Utils.castView(view, R.id.my_forum, "field 'autoLoginLayout'", AutoLoginLayout.class);
        // A debouncing listener drops a second tap that comes in quick succession, so onClick does
        // not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        fragment.yjxRefreshHeader = Utils.castView(Utils.findRequiredView(source, R.id.refresh_header, "field 'yjxRefreshHeader'"), R.id.refresh_header, "field 'yjxRefreshHeader'", YjxRefreshHeader.class);
        (Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        (Utils.findRequiredView(source, R.id.all_forum, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ForumFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // unbind clears only the view fields; the click listeners stay on their views.
        fragment.ptrFrameLayout = null;
        fragment.carBannerFrame = null;
        fragment.recommendForumLayout = null;
        fragment.hotTopicLayout = null;
        fragment.nestedScrollView = null;
        fragment.autoLoginLayout = null;
        fragment.yjxRefreshHeader = null;
    }
}
