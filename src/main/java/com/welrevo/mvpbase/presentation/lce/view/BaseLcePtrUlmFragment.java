/*
 * Fragment base for paged lists with pull-to-refresh and load-more, built around one
 * LoadMoreLceView. The view is created in onCreateView and dropped in onDestroyView. Presenter
 * results come in through setData, passed to onNewData, and showData, passed to onMoreData. When
 * the view asks for more, onLoadMore sends a LOAD_MORE request. Every display method dereferences
 * loadMoreLceView, so each one is valid only while the fragment has a view.
 */
package com.welrevo.mvpbase.presentation.lce.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrevo.mvpbase.R;
import com.welrevo.mvpbase.presentation.BaseFragment;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.welrevo.mvpbase.presentation.lce.RefreshHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 刷新加载模板
 */
public abstract class BaseLcePtrUlmFragment<M, V extends PagedLceView<M>, P extends LcePresenter<V>>
        extends BaseFragment<V, P> implements PagedLceView<M>, LoadMoreLceView.LoadMoreHost {

    /**
     * Rebuilt in onCreateView and set to null in onDestroyView.
     */
    LoadMoreLceView<M> loadMoreLceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built anew for each view creation, with the fragment as both host and LoadMoreHost.
        loadMoreLceView = new LoadMoreLceView<M>(this,this);
        // attachToRoot is false; the fragment manager attaches the returned root itself.
        loadMoreLceView.bindViews(inflater.inflate(R.layout.fragment_lce_base,container,false));
        return loadMoreLceView.getRootView();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the super call, unlike BaseLcePtrFragment, so any view callback made
        // during super.onDestroyView() finds null.
        loadMoreLceView = null;
        super.onDestroyView();
    }

    @Override
    public void showData(M ls) {
        // Adds results through onMoreData, unlike setData, which uses onNewData.
        loadMoreLceView.onMoreData(ls);
    }

    @Override
    public void onLoadMore() {
        // Load-more always asks the presenter for LOAD_MORE, whatever the refresh state.
        getPresenter().loadData(LcePresenter.LoadType.LOAD_MORE);
    }

    @Override
    public void setData(M ls) {
        loadMoreLceView.onNewData(ls);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // finishLoadMore both ends the current load-more and records whether further loads are
        // allowed.
        loadMoreLceView.finishLoadMore(enabled);

    }

    @Override
    public int getPage() {
        // Returns the view's page size as the page value.
        return loadMoreLceView.getPageSize();
    }


    @Override
    public void hideLoading() {
        loadMoreLceView.finishRefresh();
    }

    @Override
    public boolean isLoadingMore() {
        // Reports the view's refreshing state.
        return loadMoreLceView.isRefreshing();
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the library's default check finds that the content can be pulled
        // down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // true maps to LOAD_REFRESH and false maps to LOAD_POP.
        getPresenter().loadData(pullToRefresh ? LcePresenter.LoadType.LOAD_REFRESH
                : LcePresenter.LoadType.LOAD_POP);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        loadMoreLceView.setLoading(pullToRefresh);
    }

    @Override
    public void showContent() {
        loadMoreLceView.showContent();
    }

    @Override
    public void showError(Throwable e, boolean isLoaded) {
        loadMoreLceView.showError(e, isLoaded);
    }

    @Override
    public void onPtrViewCreated(PtrFrameLayout ptrFrameLayout) {
        // Uses the context returned by getContext() for the header.
        RefreshHeader header = new RefreshHeader(getContext());
        // The header fills the width, receives pull-state callbacks, and does not let horizontal
        // moves start a refresh.
        ptrFrameLayout.addView(header,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.WRAP_CONTENT));
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.disableWhenHorizontalMove(true);
    }

    @Override
    public int getDataCount(){
        // Always zero; subclasses may override it.
        return 0;
    };

}
