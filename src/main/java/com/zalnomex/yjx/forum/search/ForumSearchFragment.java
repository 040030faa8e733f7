/*
 * Shows forum search results as a vertical list on top of BaseLceFragment. The activity calls
 * search, which stores the keyword for getKeyword and asks the presenter for a LOAD_POP load.
 * Loaded lists arrive in setData and replace the adapter contents. Errors are turned into an error
 * view by ErrorViewMapper, and tapping a result opens that forum.
 */
package com.zalnomex.yjx.forum.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLceFragment;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.data.forum.Forum;
import com.zalnomex.yjx.forum.home.all.ForumListAdapter;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class ForumSearchFragment extends BaseLceFragment<List<Forum>, ForumSearchContract.ForumSearchView, ForumSearchContract.ForumSearchPresenter>
        implements ForumSearchContract.ForumSearchView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ForumListAdapter adapter;

    private String keyword;

    /**
     * The listener passes only the forum id, and uses the clicked view's context for navigation.
     */
    ItemClickListener<Forum> itemClickListener = new ItemClickListener<Forum>() {
        @Override
        public void onItemClick(Forum forum, int position, int type, View view) {
            Navigator.openForum(view.getContext(), forum.getId());
        }
    };

    @Override
    public void setData(List<Forum> result) {
        updateList(result);
    }

    @NonNull
    @Override
    public ForumSearchContract.ForumSearchPresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created in onCreate, before any view exists. It is attached to the list
        // later, in initRecyclerView.
        adapter = new ForumListAdapter();
        adapter.setItemClickListener(itemClickListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content layout is inflated without a parent and handed to the base class. Binding
        // then searches the root view, so it must run after setupContentView has put recycler_view
        // in place.
        setupContentView(View.inflate(getContext(), R.layout.fragment_forum_search, null));

        ButterKnife.bind(this, view);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // The LinearLayoutManager uses its default vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    public void updateList(List<Forum> list) {
        // The whole list is replaced and fully redrawn; there is no item-by-item diff.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void search(String word) {
        // The keyword is stored before loadData is called, so it is already updated when
        // getKeyword is asked for it.
        this.keyword = word;
        getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public LceViewConfig mapError(Throwable e, boolean pullToRefresh, Context context) {
        // pullToRefresh is ignored, so every failure is mapped the same way, from the throwable
        // and context alone.
        return ErrorViewMapper.toErrorView(e, context);
    }

    @NonNull
    public ForumSearchContract.ForumSearchPresenter providePresenter() {
        // A new presenter is built from the search repository on each call.
        return new ForumSearchPresenterImpl(Injection.provideSearchRepository());
    }
}
