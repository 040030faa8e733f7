/*
 * A Mosby MVP linear layout that shows a title above a horizontally scrolling row of recommended
 * forums and opens a forum when one is tapped. Every constructor calls initViews, which inflates
 * the layout and attaches a RecommendForumAdapter to the RecyclerView. loadData hands the request
 * to the presenter built from the recommend repository. Results come back through setData, which
 * fills the adapter and hides the title when there is nothing to show.
 */
package com.zalnomex.yjx.forum.home.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.Forum;

import java.util.List;

public class RecommendForumLayout extends MvpLinearLayout implements RecommendContract.RecommendView {

    private RecyclerView recyclerView;
    private RecommendForumAdapter adapter;
    private View titleView;

    /**
     * One listener is shared by every item in the adapter. It uses the clicked view's context, so
     * it works in whatever screen hosts this layout, and it passes on only the forum id.
     */
    ItemClickListener<Forum> itemClickListener = new ItemClickListener<Forum>() {
        @Override
        public void onItemClick(Forum forum, int position, int type, View view) {
            Navigator.openForum(view.getContext(), forum.getId());
        }
    };

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    public RecommendForumLayout(Context context) {
        super(context);
        initViews();
    }

    public RecommendForumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RecommendForumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public RecommendForumLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // The layout is inflated with attachToRoot set to true, so the title and the list become
        // children of this view and findViewById on it finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_recommend_forum_layout, this, true);
        titleView = findViewById(R.id.title);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Items run left to right in adapter order, because reverseLayout is false.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new RecommendForumAdapter();
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @NonNull
    public RecommendContract.RecommendPresenter providePresenter() {
        // Each call builds a new presenter, and createPresenter relies on this method to do so.
        return new RecommendPresenterImpl(Injection.provideRecommendRepository());
    }

    @Override
    public void loadData() {
        ((RecommendContract.RecommendPresenter) getPresenter()).loadData();
    }

    @Override
    public void setData(List<Forum> forums) {
        // The adapter is created in initViews, which every constructor calls.
        if (adapter != null) {
            adapter.setItems(forums);
            // The item count is read after setItems, so an empty result hides the title with GONE
            // and frees its space.
            titleView.setVisibility(adapter.getItemCount() > 0 ? VISIBLE : GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

}
