/*
 * Lists the user's own forums, loaded through this layout's own presenter and shown by
 * RecommendForumAdapter with the item_recommend row layout. loadMyForums asks the presenter to
 * load, and the results arrive in setData. The title is hidden when no forums come back. Any click
 * in a row opens that forum's detail screen.
 */
package com.zalnomex.yjx.forum.follow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.Forum;
import com.zalnomex.yjx.forum.home.recommend.RecommendForumAdapter;

import java.util.List;

public class MyForumLayout extends MvpFrameLayout
        implements MyForumContract.ForumListView {

    private RecyclerView recyclerView;
    private RecommendForumAdapter adapter;
    private View titleView;

    /**
     * The shorter constructors chain into the three-argument one, so initView runs exactly once
     * whichever constructor is used.
     */
    public MyForumLayout(Context context) {
        this(context, null);
    }

    public MyForumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyForumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_my_forum_layout, this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        titleView = findViewById(R.id.title);
        // As in the followed list, vertical scrolling is turned off in the layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new RecommendForumAdapter(R.layout.item_recommend);
        adapter.setItemClickListener(forumClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public
    @NonNull
    MyForumContract.Presenter createPresenter() {
        return new MyForumPresenter(Injection.provideMyForumModel());
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void setData(List<Forum> forums) {
        // Items are set and the title is toggled only when the adapter exists; the title shows for
        // one or more forums and hides for none.
        if (adapter != null) {
            adapter.setItems(forums);
            titleView.setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The cast is needed because the raw MvpFrameLayout type gives getPresenter no MyForumContract
     * type.
     */
    @Override
    public void loadMyForums() {
        ((MyForumContract.Presenter) getPresenter()).loadForums();
    }

    ItemClickListener<Forum> forumClickListener = new ItemClickListener<Forum>() {
        @Override
        public void onItemClick(Forum data, int position, int id, View itemView) {
            // The click id and position are ignored, so every clickable part of a row leads to the
            // same forum detail.
            Navigator.openForumDetail(itemView.getContext(), data.getId());
        }
    };
}
