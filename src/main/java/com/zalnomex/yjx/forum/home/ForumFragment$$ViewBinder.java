package com.zalnomex.yjx.forum.home;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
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
public class ForumFragment$$ViewBinder<T extends ForumFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T fragment, Object source) {
        // findRequiredView fails if an id is missing from the layout, so every bound id must exist
        // in fragment_forum.
        fragment.ptrFrameLayout = finder.castView((View) finder.findRequiredView(source, R.id.ptr_frame_layout, "field 'ptrFrameLayout'"), R.id.ptr_frame_layout, "field 'ptrFrameLayout'");
        fragment.carBannerFrame = finder.castView((View) finder.findRequiredView(source, R.id.banner_frame, "field 'carBannerFrame'"), R.id.banner_frame, "field 'carBannerFrame'");
        fragment.recommendForumLayout = finder.castView((View) finder.findRequiredView(source, R.id.recommend_forum_layout, "field 'recommendForumLayout'"), R.id.recommend_forum_layout, "field 'recommendForumLayout'");
        fragment.hotTopicLayout = finder.castView((View) finder.findRequiredView(source, R.id.hot_topic_layout, "field 'hotTopicLayout'"), R.id.hot_topic_layout, "field 'hotTopicLayout'");
        fragment.nestedScrollView = finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll, "field 'nestedScrollView'"), R.id.nested_scroll, "field 'nestedScrollView'");
        // The my_forum view is looked up once and used both as the autoLoginLayout field and as a
        // click source.
        View view = (View) finder.findRequiredView(source, R.id.my_forum, "field 'autoLoginLayout' and method 'onClick'");
        fragment.autoLoginLayout = finder.castView(view, R.id.my_forum, "field 'autoLoginLayout'");
        // A debouncing listener drops a second tap that comes in quick succession, so onClick does
        // not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        fragment.yjxRefreshHeader = finder.castView((View) finder.findRequiredView(source, R.id.refresh_header, "field 'yjxRefreshHeader'"), R.id.refresh_header, "field 'yjxRefreshHeader'");
        ((View) finder.findRequiredView(source, R.id.search_layout, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.all_forum, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T fragment) {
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
