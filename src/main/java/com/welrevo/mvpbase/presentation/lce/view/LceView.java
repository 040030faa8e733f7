/*
 * Drives a loading/content/error screen: it finds three views by id in a root view, switches
 * between them with Mosby's LceAnimator, and turns errors into an error screen or a toast. An
 * ErrorMapper converts each Throwable into an LceViewConfig that decides what is shown. A retry
 * from the error view runs the config's action or reloads through the presenter. bindViews must
 * run before any show method, because every state switch and the toast use the bound views.
 */
package com.welrevo.mvpbase.presentation.lce.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welrevo.mvpbase.R;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

public class LceView {

    public interface ErrorMapper {
        LceViewConfig mapError(Throwable throwable, boolean pullToRefresh, Context context);
    }



    protected View rootView;
    protected View loadingView;
    protected ViewGroup contentView;
    protected ErrorView errorView;
    protected ErrorMapper mapper;

    protected com.hannesdorfmann.mosby.mvp.lce.MvpLceView presenter;

    private Runnable retryAction;

    /**
     * The presenter is called back when a retry has no config action of its own.
     */
    public LceView(ErrorMapper errorProvider, com.hannesdorfmann.mosby.mvp.lce.MvpLceView presenter) {
        mapper = errorProvider;
        this.presenter = presenter;
    }

    /**
     * The rootView null check comes first, so later lookups never run on null. The three views are
     * then looked up by id, and each missing one fails at once with its own message.
     */
    public void bindViews(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("Base view is null!");
        }
        this.rootView = rootView;
        loadingView = rootView.findViewById(R.id.loadingView);
        contentView = (ViewGroup) rootView.findViewById(R.id.contentView);
        errorView = (ErrorView) rootView.findViewById(R.id.errorView);
        setErrorView(errorView);

        if (loadingView == null) {
            throw new NullPointerException(
                    "Loading view is null! Have you specified a loading view in your layout xml file?"
                            + " You have to give your loading View the id R.id.loadingView");
        }

        if (contentView == null) {
            throw new NullPointerException(
                    "Content view is null! Have you specified a content view in your layout xml file?"
                            + " You have to give your content View the id R.id.contentView");
        }

        if (errorView == null) {
            throw new NullPointerException(
                    "Error view is null! Have you specified a content view in your layout xml file?"
                            + " You have to give your error View the id R.id.contentView");
        }

        // Tapping retry on the error view goes through onErrorRetry, so every retry follows the
        // same choice between the stored action and a non-refresh reload.
        errorView.setOnErrorProcessListener(new ErrorView.OnErrorProcessListener() {
            @Override
            public void onErrorProcess() {
                onErrorRetry();
            }
        });
    }

    public void addContentView(View contentView) {
        this.contentView.addView(contentView);
    }

    public View getRootView() {
        return rootView;
    }

    public void setErrorView(ErrorView errorView) {
        this.errorView = errorView;
    }

    /**
     * The stored action comes from the last showError that used the error view. After it runs, the
     * onViewsBound hook gets the three views; with no action, a plain load (pullToRefresh false)
     * is requested.
     */
    protected void onErrorRetry() {
        if (retryAction != null) {
            retryAction.run();
            onViewsBound(loadingView, contentView, errorView);
        } else {
            presenter.loadData(false);
        }
    }

    /**
     * Empty hook that subclasses can override; it only runs after a config-supplied retry action.
     */
    protected void onViewsBound(View loading, ViewGroup content, ErrorView errorView) {

    }

    /**
     * During a pull-to-refresh the current views stay on screen, so only a first or plain load
     * switches to the loading view.
     */
    public void setLoading(boolean pullToRefresh) {
        if (!pullToRefresh) {
            showLoading();
        }
    }

    protected void showLoading() {
        com.hannesdorfmann.mosby.mvp.lce.LceAnimator.showLoading(loadingView, contentView, errorView);
    }

    public void showContent() {
        applyContentState();
    }

    protected void applyContentState() {
        com.hannesdorfmann.mosby.mvp.lce.LceAnimator.showContent(loadingView, contentView, errorView);
    }

    protected void showToast(String text) {
        Toast.makeText(rootView.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * When a pull-to-refresh fails and the mapped config has no empty view enabled, the content
     * stays visible and the config's empty text is shown as a toast. In every other case the
     * config is bound to the error view, its action becomes the retry action, and the error view
     * is shown.
     */
    public void showError(Throwable e, boolean pullToRefresh) {
        LceViewConfig config = mapper.mapError(e, pullToRefresh, rootView.getContext());
        if (pullToRefresh && !config.isEmptyViewEnabled()) {
            showToast(config.getEmptyText());
        } else {
            errorView.bindConfig(config, presenter);
            // fallback to error view
            retryAction = config.getEmptyAction();
            showErrorState();
        }
    }

    protected void showErrorState() {
        com.hannesdorfmann.mosby.mvp.lce.LceAnimator.showErrorView(loadingView, contentView, errorView);
    }

}
