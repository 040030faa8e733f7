package com.zalnomex.yjx.forum.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.OnItemClickListener;
import com.welrevo.mvpbase.presentation.lce.ErrorModel;
import com.welrevo.mvpbase.presentation.lce.LceLoad;
import com.welrevo.mvpbase.presentation.lce.view.BaseLceFragment;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.data.forum.Forum;
import com.zalnomex.yjx.util.ErrorViewFactory;

import java.util.List;

/**
 * Shows search results for the keyword last passed to search(); the presenter reads that keyword
 * through getKeyword().
 */
public class ForumSearchFragment extends BaseLceFragment
        implements ForumSearchContract.ForumSearchView {

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private ForumAdapter adapter;

    /**
     * Null until the first search call.
     */
    private String keyword;

    OnItemClickListener<Forum> itemClickListener = new OnItemClickListener<Forum>() {
        @Override
        public void onItemClick(Forum forum, int position, int type, View view) {
            Navigator.openForum(view.getContext(), forum.getId());
        }
    };

    /**
     * The result is cast unchecked to a list of forums; any other result type fails at runtime.
     */
    @Override
    public void showResult(Object result) {
        updateList((List<Forum>) result);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    /**
     * The adapter is created here, before onViewCreated wires it to the recycler view, so
     * updateList works once the view exists.
     */
    @Override
    public void ʼ(Bundle savedInstanceState) {
        super.ʼ(savedInstanceState);
        adapter = new ForumAdapter();
        adapter.setItemClickListener(itemClickListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content view is set before binding so the recycler view lookup below can succeed.
        setContentView(View.inflate(ᐧ(), R.layout.fragment_forum_search, null));

        ButterKnife.bind(this, view);

        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(ᐧ()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public Context getActivityContext() {
        return ᐧ();
    }

    /**
     * Replaces the whole list and redraws everything rather than animating individual changes.
     */
    public void updateList(List<Forum> list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The keyword must be stored before loadData, since the presenter reads it back through
     * getKeyword during the load.
     */
    @Override
    public void search(String word) {
        this.keyword = word;
        ((ForumSearchContract.ForumSearchPresenter) getPresenter()).loadData(LceLoad.LoadType.LOAD_POP);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public ErrorModel createErrorModel(Throwable e, boolean pullToRefresh, Context context) {
        return ErrorViewFactory.create(e, context);
    }

    @NonNull
    public ForumSearchContract.ForumSearchPresenter providePresenter() {
        return new ForumSearchPresenterImpl(Injection.provideSearchRepository());
    }
}
