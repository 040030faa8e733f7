/*
 * Fragment version of the load-content-error base: onCreateView builds an LceView and returns its
 * root as the fragment's view. Display calls are passed to that LceView, and load requests go to
 * the presenter. The fragment is also the ErrorMapper, so subclasses supply the error mapping.
 */
package com.welrevo.mvpbase.presentation.lce.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.R;
import com.welrevo.mvpbase.presentation.BaseFragment;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;

public abstract class BaseLceFragment<M, V extends MvpLceView<M>, P extends LcePresenter<V>>
        extends BaseFragment<V, P> implements MvpLceView<M> ,LceView.ErrorMapper{

    private LceView lceView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @
            Nullable Bundle savedInstanceState) {


        // A new LceView is built each time the fragment's view is created, so after the view is
        // recreated the field points at the current views.
        lceView = new LceView(this,this);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        lceView.bindViews(inflater.inflate(R.layout.fragment_lce_base,container,false));
        return lceView.getRootView();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // true maps to LOAD_REFRESH and false maps to LOAD_POP.
        getPresenter().loadData(pullToRefresh ? LcePresenter.LoadType.LOAD_REFRESH
                : LcePresenter.LoadType.LOAD_POP);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        lceView.setLoading(pullToRefresh);
    }

    @Override
    public void showContent() {
        lceView.showContent();
    }

    @Override
    public void showError(Throwable e, boolean isLoaded) {
        lceView.showError(e, isLoaded);
    }

    /**
     * This works only after onCreateView has created lceView.
     */
    public void setupContentView(View contentView) {
        lceView.addContentView(contentView);
    }
}
