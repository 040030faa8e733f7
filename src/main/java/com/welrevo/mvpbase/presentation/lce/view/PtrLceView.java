/*
 * Wraps the LCE content area in a pull-to-refresh layout built in code. bindViews places a
 * PtrFrameLayout inside contentView and puts the host's content view in it. It lets the host
 * configure the layout and registers this class as its handler. Refresh permission is asked of the
 * host, and a started refresh reloads through the presenter with pullToRefresh true, so failures
 * take LceView's toast path.
 */
package com.welrevo.mvpbase.presentation.lce.view;

import android.view.View;
import android.widget.FrameLayout;

import com.zalnomex.payment.ReflectionUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PtrLceView extends LceView implements PtrHandler {

    public interface PtrHost extends ErrorMapper {
        View createContentView();
        void onPtrViewCreated(PtrFrameLayout ptrFrameLayout);
        boolean canRefresh(PtrFrameLayout frame, View content, View header);
    }

    private PtrFrameLayout ptrLayout;
    protected PtrHost host;

    public PtrLceView(PtrHost host, com.hannesdorfmann.mosby.mvp.lce.MvpLceView presenter) {
        super(host, presenter);
        this.host = host;
    }

    @Override
    public void bindViews(View rootView) {
        super.bindViews(rootView);
        // bindViews must run before finishRefresh or isRefreshing, because both use ptrLayout.
        ptrLayout = new PtrFrameLayout(this.rootView.getContext());
        contentView.addView(ptrLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        View subView = host.createContentView();
        ptrLayout.addView(subView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        host.onPtrViewCreated(ptrLayout);
        ptrLayout.setPtrHandler(this);
        // the layout is created in code, so onFinishInflate has to be triggered by hand
        try {
            // Any failure of this reflective call is rethrown as a NullPointerException carrying
            // only the original message.
            ReflectionUtils.findMethod(ptrLayout, "onFinishInflate").invoke(ptrLayout);
        } catch (Throwable e) {
            throw new NullPointerException(e.getMessage());
        }
    }

    /**
     * no-op
     */
    @Override
    @Deprecated
    public void addContentView(View contentView) {
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return host.canRefresh(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        presenter.loadData(true);
    }

    public void finishRefresh() {
        // Must be called after each refresh load; otherwise the layout keeps reporting
        // isRefreshing and LoadMoreLceView keeps refusing load-more and refresh.
        ptrLayout.refreshComplete();
    }

    public boolean isRefreshing() {
        return ptrLayout.isRefreshing();
    }
}
