/*
 * Fragment version of the pull-to-refresh load-content-error base. It builds a PtrLceView in
 * onCreateView and drops it in onDestroyView, so ptrLceView is set only while the fragment has a
 * view. As PtrHost, the fragment decides through canRefresh whether a pull may start and sets up
 * the refresh header on the PtrFrameLayout it is given. Loading, content and error calls go to
 * ptrLceView, and load requests go to the presenter.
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
import com.welrevo.mvpbase.presentation.lce.RefreshHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class BaseLcePtrFragment<M, V extends com.welrevo.mvpbase.presentation.lce.LceView<M>, P extends LcePresenter<V>>
        extends BaseFragment<V, P> implements com.welrevo.mvpbase.presentation.lce.LceView<M>, PtrLceView.PtrHost {

    /**
     * Protected, so subclasses can use the view directly, but only between onCreateView and
     * onDestroyView.
     */
    protected PtrLceView ptrLceView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Creates a new PtrLceView each time the view is created, paired with the nulling in onDestroyView.
        ptrLceView = new PtrLceView(this, this);
        ptrLceView.bindViews(inflater.inflate(R.layout.fragment_lce_base, container, false));
        return ptrLceView.getRootView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, calls such as showContent or hideLoading would dereference null, so the
        // presenter must not drive the view while it is gone.
        ptrLceView = null;
    }

    @Override
    public int getDataCount(){
        // Always zero; subclasses may override it.
        return 0;
    };

    @Override
    public void hideLoading() {
        ptrLceView.finishRefresh();
    }

    @Override
    public boolean isLoadingMore() {
        // Reports whether the pull frame is refreshing.
        return ptrLceView.isRefreshing();
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // The library's default test allows a pull only when the content can be pulled down.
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
        ptrLceView.setLoading(pullToRefresh);
    }

    @Override
    public void showContent() {
        ptrLceView.showContent();
    }

    @Override
    public void showError(Throwable e, boolean isLoaded) {
        ptrLceView.showError(e, isLoaded);
    }

    @Override
    public void onPtrViewCreated(PtrFrameLayout ptrFrameLayout) {
        // The header is built from the context returned by getContext(), not from the fragment itself.
        RefreshHeader header = new RefreshHeader(getContext());
        // The header fills the width and wraps its height, then receives pull-state callbacks.
        // Horizontal moves never start a refresh.
        ptrFrameLayout.addView(header,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.WRAP_CONTENT));
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.disableWhenHorizontalMove(true);
    }

}
