package com.zalnomex.yjx.forum.home.all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.OnItemClickListener;
import com.welrevo.mvpbase.presentation.lce.ErrorView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrUlmActivity;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.data.forum.Forum;
import com.zalnomex.yjx.util.ErrorViewFactory;

import java.util.List;

/**
 * Paged list of all forums; tapping an item opens that forum by its id.
 */
public class NewsForumActivity extends BaseLcePtrUlmActivity implements NewsForumContract.NewsForumView {
    private ForumListAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, NewsForumActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarHelper.with(NewsForumActivity.this).setTitle(getString(R.string.all_forum_title)).setLeftButton(R.mipmap.left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //加载数据
        if (adapter.getItemCount() == 0) {
            ((NewsForumContract.NewsForumPresenter) getPresenter()).loadData(LcePresenter.LoadType.LOAD_POP);
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(this, R.layout.view_new_forum_layout, null);
    }

    @Override
    public RecyclerView createRecyclerView(final View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built here rather than in onCreate, because the base class asks for the
        // recycler view during its own setup.
        adapter = new ForumListAdapter();
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public int getPageSize() {
        // Ten items per page; the base class uses this size for paging.
        return 10;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createForumPresenter();
    }

    @NonNull
    public NewsForumContract.NewsForumPresenter createForumPresenter() {
        return new NewsForumPresenterImpl(Injection.provideForumRepository());
    }

    public void showData(List<Forum> entities) {
        // The base class is notified first so it can update its loading state; the list contents
        // are then replaced as a whole.
        super.onDataLoaded(entities);
        if (adapter != null) {
            adapter.setData(entities);
            adapter.notifyDataSetChanged();
        }
    }

    public void appendData(List<Forum> entities) {
        // Loading more appends to the existing rows rather than replacing them.
        super.onMoreDataLoaded(entities);
        if (adapter != null) {
            adapter.addData(entities);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ErrorView createErrorView(Throwable e, boolean pullToRefresh, Context context) {
        return ErrorViewFactory.create(e, this);
    }

    @Override
    public void onDataLoaded(Object data) {
        // The unchecked cast assumes the presenter always delivers a List of Forum.
        showData((List<Forum>) data);
    }

    @Override
    public void onMoreDataLoaded(Object data) {
        appendData((List<Forum>) data);
    }

    OnItemClickListener<Forum> itemClickListener = new OnItemClickListener<Forum>() {

        @Override
        public void onItemClick(Forum item, int position, int viewType, View view) {
            Navigator.openForum(view.getContext(), item.getId());
        }
    };
}
