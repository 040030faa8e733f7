/*
 * Lists followed forums under a title that is hidden whenever the list is empty, driven by its own
 * presenter, which delivers results through setData. Tapping a row opens the forum detail. The
 * unfollow button records the row position, hands the forum id to the FollowItemListener set by
 * the host, and then waits for removeUnfollowedItem to delete that row. Only one unfollow can be
 * pending: a later click replaces it and a reload clears it.
 */
package com.zalnomex.yjx.forum.follow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.Forum;

import java.util.List;

public class FollowForumLayout extends MvpLinearLayout
        implements FollowForumContract.ForumListView {

    private RecyclerView recyclerView;
    private FollowForumAdapter adapter;
    private View titleView;
    private UnfollowContract.FollowItemListener followItemListener;
    /**
     * The value -1 means no unfollow is pending. It is reset after a removal and when the list
     * is reloaded.
     */
    private int pendingUnfollowPosition = -1;

    public FollowForumLayout(Context context) {
        super(context);
        initView();
    }

    public FollowForumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FollowForumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FollowForumLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_follow_forum_layout, this, true);
        titleView = findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The layout manager overrides canScrollVertically to return false.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new FollowForumAdapter();
        adapter.setItemClickListener(forumClickListener);
        recyclerView.setAdapter(adapter);
    }

    public void setFollowItem(UnfollowContract.FollowItemListener followItemListener) {
        this.followItemListener = followItemListener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public
    @NonNull
    FollowForumContract.Presenter createPresenter() {
        return new FollowForumPresenter(Injection.provideFollowModel());
    }

    /**
     * getPresenter is cast because the layout extends the raw MvpLinearLayout type, whose
     * presenter carries no FollowForumContract type.
     */
    @Override
    public void loadFollowForums() {
        ((FollowForumContract.Presenter) getPresenter()).loadForums();
    }

    @Override
    public void setData(List<Forum> forums) {
        if (adapter != null) {
            adapter.setItems(forums);
            // A reload clears any pending unfollow, since the stored position may not match a row
            // in the new list.
            pendingUnfollowPosition = -1;
            // The title shows for one or more items and hides for zero, including when an empty
            // list arrives.
            titleView.setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeUnfollowedItem() {
        // The bounds check ignores a stale position past the end of the current list. For example,
        // position 3 with only 3 items is skipped, while position 1 of 3 is removed and leaves 2
        // rows.
        if (pendingUnfollowPosition != -1 && pendingUnfollowPosition < adapter.getItemCount()) {
            adapter.getItems().remove(pendingUnfollowPosition);
            adapter.notifyItemRemoved(pendingUnfollowPosition);
            titleView.setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
        }
        // Reset even when nothing was removed, so a repeated callback cannot delete a second row.
        pendingUnfollowPosition = -1;
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    ItemClickListener<Forum> forumClickListener = new ItemClickListener<Forum>() {
        @Override
        public void onItemClick(Forum data, int position, int id, View itemView) {
            // id 0 stands for a click on the row itself
            if (id == 0) {
                Navigator.openForumDetail(itemView.getContext(), data.getId());
            } else if (id == R.id.unfollow) {
                // Without a listener, the unfollow click does nothing and no position is stored.
                if (followItemListener != null) {
                    // Stored before the request goes out so removeUnfollowedItem can find the row
                    // later. A second unfollow click before the answer overwrites it, so only the
                    // last clicked row is removed.
                    pendingUnfollowPosition = position;
                    followItemListener.unfollowForum(data.getId());
                }
            }
        }
    };
}
