/*
 * Activity base for paged lists that combines pull-to-refresh with load-more through one
 * LoadMoreLceView. Results from the presenter arrive as setData, passed to onNewData, or as
 * showData, passed to onMoreData. When the view asks for more, onLoadMore sends a LOAD_MORE
 * request. As LoadMoreHost, the activity also decides whether a pull may start and sets up the
 * refresh header.
 */
package com.welrevo.mvpbase.presentation.lce.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.welrevo.mvpbase.R;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.PagedLceView;
import com.welrevo.mvpbase.presentation.lce.RefreshHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 刷新加载模板
 */
public abstract class BaseLcePtrUlmActivity<M, V extends PagedLceView<M>, P extends LcePresenter<V>>
        extends BaseActivity<V, P> implements PagedLceView<M>, LoadMoreLceView.LoadMoreHost {

    /**
     * Package-private and created in onCreate; every display call goes through it.
     */
    LoadMoreLceView<M> loadMoreLceView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMoreLceView = new LoadMoreLceView<>(this,this);
        loadMoreLceView.bindViews(getLayoutInflater().inflate(R.layout.activity_lce_base, null));
        setContentView(loadMoreLceView.getRootView());
    }

    @Override
    public void showData(M ls) {
        // showData adds results through onMoreData, while setData uses onNewData.
        loadMoreLceView.onMoreData(ls);
    }

    @Override
    public void onLoadMore() {
        // The view calls this when it needs the next page, and it is the only path that asks for
        // LOAD_MORE.
        getPresenter().loadData(LcePresenter.LoadType.LOAD_MORE);
    }

    @Override
    public void setData(M ls) {
        loadMoreLceView.onNewData(ls);
    }

    @Override
    public int getDataCount(){
        // Always zero.
        return 0;
    };

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // The flag is passed to finishLoadMore, which both ends the current load-more and sets
        // whether more may be requested.
        loadMoreLceView.finishLoadMore(enabled);
    }

    @Override
    public int getPage() {
        // The page value comes from the view's page size.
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
        // A pull starts only if the library's default check finds that the content can be pulled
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
        RefreshHeader header = new RefreshHeader(this);
        ptrFrameLayout.addView(header,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.WRAP_CONTENT));
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.disableWhenHorizontalMove(true);
    }
}
