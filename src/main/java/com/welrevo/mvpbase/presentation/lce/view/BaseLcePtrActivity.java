/*
 * Gives an activity a pull-to-refresh load-content-error screen backed by one PtrLceView built in
 * onCreate. The activity is the view's PtrHost, so PtrLceView asks it through canRefresh whether a
 * pull may start and hands it the PtrFrameLayout in onPtrViewCreated for header setup. Loading,
 * content and error calls are passed to PtrLceView, and load requests go to the presenter.
 */
package com.welrevo.mvpbase.presentation.lce.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.welrevo.mvpbase.R;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.RefreshHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class BaseLcePtrActivity<M, V extends com.welrevo.mvpbase.presentation.lce.LceView<M>, P extends LcePresenter<V>>
        extends BaseActivity<V, P> implements com.welrevo.mvpbase.presentation.lce.LceView<M>, PtrLceView.PtrHost{

    private PtrLceView ptrLceView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ptrLceView = new PtrLceView(this, this);
        ptrLceView.bindViews(getLayoutInflater().inflate(R.layout.activity_lce_base, null));
        setContentView(ptrLceView.getRootView());
    }

    @Override
    public int getDataCount(){
        return 0;
    };

    @Override
    public void hideLoading() {
        // Ending the loading state finishes any refresh that is running on the pull frame.
        ptrLceView.finishRefresh();
    }

    @Override
    public boolean isLoadingMore() {
        // The answer is the pull frame's refreshing state.
        return ptrLceView.isRefreshing();
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the library's default check finds that the content can be
        // pulled down.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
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
        RefreshHeader header = new RefreshHeader(this);
        ptrFrameLayout.addView(header,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                .LayoutParams.WRAP_CONTENT));
        ptrFrameLayout.addPtrUIHandler(header);
        ptrFrameLayout.disableWhenHorizontalMove(true);
    }
}
