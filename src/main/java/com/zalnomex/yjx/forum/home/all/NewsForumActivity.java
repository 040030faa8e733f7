/*
 * Shows every forum as a paged, pull-to-refresh list on top of BaseLcePtrUlmActivity, loading
 * through a NewsForumPresenterImpl backed by the forum repository. The base class asks for the
 * content view and the RecyclerView, and the adapter is created at that point. onCreate then sets
 * up the toolbar and starts the first load if the adapter is still empty. Results come back
 * through setData, which replaces the list, or showData, which appends to it. Tapping a forum
 * opens it by its id.
 */
package com.zalnomex.yjx.forum.home.all;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrUlmActivity;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.data.forum.Forum;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class NewsForumActivity extends BaseLcePtrUlmActivity<List<Forum>, NewsForumContract.NewsForumView, NewsForumContract.NewsForumPresenter> implements NewsForumContract.NewsForumView {
    private ForumListAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, NewsForumActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ToolbarHelper.bind(NewsForumActivity.this).setTitle(getString(R.string.all_forum_title)).setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //加载数据
        if (adapter.getItemCount() == 0) {
            // adapter is created in findRecyclerView, so this line depends on super.onCreate
            // having already called it. An empty adapter means nothing has loaded yet, and that
            // first fetch uses LOAD_POP.
            getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(this, R.layout.view_new_forum_layout, null);
    }

    @Override
    public RecyclerView findRecyclerView(final View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ForumListAdapter();
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public int getPageSize() {
        // Page size handed to the base class for paging, here ten items.
        return 10;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @NonNull
    @Override
    public NewsForumContract.NewsForumPresenter createPresenter() {
        return createForumPresenter();
    }

    @NonNull
    public NewsForumContract.NewsForumPresenter createForumPresenter() {
        return new NewsForumPresenterImpl(Injection.provideForumRepository());
    }

    @Override
    public void setData(List<Forum> entities) {
        // Replaces the adapter's contents with entities, unlike showData, which appends. The null
        // check covers a call made before findRecyclerView has created the adapter.
        super.setData(entities);
        if (adapter != null) {
            adapter.setItems(entities);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showData(List<Forum> entities) {
        super.showData(entities);
        if (adapter != null) {
            adapter.addItems(entities);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public LceViewConfig mapError(Throwable e, boolean pullToRefresh, Context context) {
        // Error mapping is left to ErrorViewMapper, and pullToRefresh plays no part in it.
        return ErrorViewMapper.toErrorView(e, this);
    }

    ItemClickListener<Forum> itemClickListener = new ItemClickListener<Forum>() {

        @Override
        public void onItemClick(Forum item, int position, int viewType, View view) {
            // Only the forum id is passed on; position and viewType are ignored.
            Navigator.openForum(view.getContext(), item.getId());
        }
    };
}
