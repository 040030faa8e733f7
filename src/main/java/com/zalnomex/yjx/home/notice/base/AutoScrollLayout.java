/*
 * Base layout for an auto-scrolling strip. It inflates an AutoScrollView and registers itself as
 * that view's child factory, so subclasses supply rows through makeView. It forwards list data and
 * scroll control to the scroll view, while loading goes through the Mosby presenter. Subclasses
 * provide createPresenter and makeView.
 */
package com.zalnomex.yjx.home.notice.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ViewSwitcher.ViewFactory;

import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.home.notice.base.AutoScrollContract.AutoScrollMvpPresenter;
import com.zalnomex.yjx.home.notice.base.AutoScrollContract.AutoScrollMvpView;

import java.util.List;

public abstract class AutoScrollLayout<T> extends MvpLinearLayout<AutoScrollMvpView, AutoScrollMvpPresenter>
        implements ViewFactory, AutoScrollMvpView<T> {
    AutoScrollView scrollView;

    public AutoScrollLayout(Context context) {
        super(context);
        init();
    }

    public AutoScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public AutoScrollLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Shared by all constructors. The factory can only be set after inflation has created the
     * AutoScrollView.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.merge_notice, this, true);
        scrollView = (AutoScrollView)findViewById(R.id.auto_view);
        // ViewSwitcher.setFactory builds the switcher's child views right away through makeView.
        scrollView.setFactory(this);
    }

    @Override
    public void setDataList(List<T> tList) {
        scrollView.setItems(tList);
    }

    @Override
    public void loadData() {
        getPresenter().loadData();
    }


    @Override
    public void startScroll() {
        scrollView.startScroll();
    }

    @Override
    public void pause() {
        scrollView.pause();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        scrollView.release();
    }
}
