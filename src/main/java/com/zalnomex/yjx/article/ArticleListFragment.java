/*
 * Paged, pull-to-refresh article list used both for a single category and for search results.
 * Arguments from newInstance fix the category and the search mode. search stores a keyword and
 * reloads, and all three values are exposed through the View2 getters. Loaded data arrives through
 * setData, which replaces the adapter's items, or showData, which appends to them; getPageSize
 * reports five.
 */
package com.zalnomex.yjx.article;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrUlmFragment;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.article.Article;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class ArticleListFragment extends BaseLcePtrUlmFragment<List<Article>, ArticleListFragmentContract.View2, ArticleListFragmentContract.Presenter> implements ArticleListFragmentContract.View2 {
    // 分类参数
    public static final String ARG_CATEGORY = "ak47";
    public static final String ARG_SEARCH_MODE = "is_search_mode";

    private String category;
    /**
     * Stays null until search is called, so a plain category list reports a null keyword.
     */
    private String keyword;
    private boolean searchMode;

    @BindView(R.id.rv_article)
    RecyclerView recyclerView;
    private ArticleAdapter articleAdapter;

    public static ArticleListFragment newInstance(String category, boolean isSearch) {
        Logger2.log(" === " + category + " ====");
        ArticleListFragment articleListFragment = new ArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CATEGORY, category);
        bundle.putBoolean(ARG_SEARCH_MODE, isSearch);
        articleListFragment.setArguments(bundle);
        return articleListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        category = getArguments().getString(ARG_CATEGORY);
        searchMode = getArguments().getBoolean(ARG_SEARCH_MODE);
        // The adapter is made here rather than with the view, so its items outlive view recreation
        // and loadIfEmpty can skip reloading.
        articleAdapter = new ArticleAdapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadIfEmpty();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    private void openSearch() {
        ActivityLauncher.openArticleSearch(getContext());
    }

    /**
     * Loads only when the adapter holds nothing, as on first display. A recreated view that still
     * finds earlier items does not reload.
     */
    private void loadIfEmpty() {
        if (articleAdapter.getItemCount() == 0) {
            loadData(false);
        }
    }

    @Override
    public ArticleListFragmentContract.Presenter createPresenter() {
        return new ArticleListPresenter(ServiceFactory.createArticleListLoader());
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public int getPageSize() {
        return 5;
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.fragment_article_list, null);
    }

    @Override
    public RecyclerView findRecyclerView(View contentView) {
        // Binding happens here because this is where the content view first exists. recyclerView
        // is null before this call, and canRefresh depends on it.
        ButterKnife.bind(this, contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(articleAdapter);
        // This listener opens the detail screen by article id. It is separate from the click
        // handler that ArticleAdapter sets on each row.
        articleAdapter.setItemClickListener(new ItemClickListener<Article>() {
            @Override
            public void onItemClick(Article news, int position, int itemViewType, View itemView) {
                openArticle(news);
            }
        });

        return recyclerView;
    }

    private void openArticle(Article article) {
        ActivityLauncher.openArticleDetail(getActivityContext(), article.getId());
    }

    @Override
    public LceViewConfig mapError(Throwable error, boolean fromRefresh, Context context) {
        return ErrorViewMapper.toErrorView(error, context);
    }


    @Override
    public void onPtrViewCreated(PtrFrameLayout ptrFrameLayout) {
        // The header is added as a child and also registered as a UI handler, so it receives pull
        // and refresh state changes.
        YjxRefreshHeader header = new YjxRefreshHeader(getContext());
        header.setImageResource(R.drawable.pull_to_refresh);
        ptrFrameLayout.addView(header, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ptrFrameLayout.addPtrUIHandler(header);
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Passes the list instead of the supplied content view, so the refresh check is made
        // against the RecyclerView.
        return super.canRefresh(frame, recyclerView, header);
    }

    @Override
    public String getCategory() {
        return category;
    }

    /**
     * The keyword is stored before loading, so getKeyword already returns it when the load starts.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        loadData(false);
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public boolean isSearchMode() {
        return searchMode;
    }

    public void clearArticles() {
        articleAdapter.clearItems();
    }

    @Override
    public void setData(List<Article> articles) {
        super.setData(articles);
        articleAdapter.setItems(articles);
        articleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showData(List<Article> articles) {
        super.showData(articles);
        articleAdapter.addItems(articles);
        articleAdapter.notifyDataSetChanged();
    }

}
