/*
 * Shows a load-content-error screen inside an activity by passing every display call to one
 * LceView built in onCreate. Load requests go to the presenter instead. The activity is also the
 * LceView.ErrorMapper, so a concrete subclass supplies the error mapping and calls
 * setupContentView to add its own content.
 */
package com.welrevo.mvpbase.presentation.lce.view;

import android.os.Bundle;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.R;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;

public abstract class BaseLceActivity<M, V extends MvpLceView<M>, P extends LcePresenter<V>>
        extends BaseActivity<V, P> implements MvpLceView<M> ,LceView.ErrorMapper{

    private LceView lceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is passed twice, once as the host and once as the ErrorMapper this class
        // declares.
        lceView = new LceView(this, this);
        // The layout is inflated with a null parent, so it is attached only by the setContentView
        // call below.
        lceView.bindViews(getLayoutInflater().inflate(R.layout.activity_lce_base, null));
        setContentView(lceView.getRootView());
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A pull-to-refresh request (true) becomes LOAD_REFRESH, and any other request (false)
        // becomes LOAD_POP.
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
     * This works only after onCreate, because lceView is null until then.
     */
    public void setupContentView(View contentView) {
        lceView.addContentView(contentView);
    }
}
