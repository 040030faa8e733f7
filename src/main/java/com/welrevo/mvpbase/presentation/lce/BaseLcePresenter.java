/*
 * Runs one load-content-error cycle for a view. loadData gets a fresh LceHandler for the LoadType
 * from LceHandlerFactory and lets it put paging values into the request. It then checks the input,
 * shows loading and subscribes the use case. Results return through onData, onError and
 * onComplete, which pass them to that handler. The handler and loadType fields are replaced on
 * every loadData call that has a view attached, and detaching the view unsubscribes the use case.
 */
package com.welrevo.mvpbase.presentation.lce;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;

/**
 * 基本的loadData
 */
public abstract class BaseLcePresenter<V extends MvpLceView> extends MvpBasePresenter<V> implements
    LcePresenter<V> {

  private LceHandler handler;
  private LoadType loadType;
  protected BasePresenter useCase;

  public BaseLcePresenter(BasePresenter useCase) {
    this.useCase = useCase;
  }

  /**
   * Does nothing without an attached view; once the handler field is replaced, every later
   * callback goes to the new handler.
   */
  @Override public void loadData(LoadType loadType) {
    if (isViewAttached()) {
      this.loadType = loadType;
      handler = LceHandlerFactory.getInstance().createHandler(this.loadType, getView());
      //判断输入是否合法 与隐式输出
      BasePresenter.InputValidator request = createRequest(this.loadType);
      if (request != null) {
        // onPrepareRequest runs before checkInput, so page numbers or counts the handler writes
        // are part of what gets validated.
        if (request instanceof BasePresenter.IntStateHolder) {
          handler.onPrepareRequest((BasePresenter.IntStateHolder) request);
        }
        // Invalid input shows a toast only for a MessageView, then lets the handler reset its UI
        // through onCancel; nothing is subscribed. A null request skips both steps and is still
        // passed to subscribe.
        if (!request.checkInput()) {
          if (getView() instanceof MessageView) {
            ((MessageView) getView()).showToast(request.getErrorStringRes());
          }
          handler.onCancel();
          return;
        }
      }
      //展示loading
      getView().showLoading(this.loadType != LoadType.LOAD_POP);
      //执行业务逻辑
      useCase.unsubscribe();
      // Each onNext or onError is followed at once by onComplete, so handlers finish their UI per
      // emitted item; onCompleted itself does nothing.
      useCase.subscribe(new Subscriber<Object>() {
        @Override public void onError(Throwable e) {
          BaseLcePresenter.this.onError(e);
          BaseLcePresenter.this.onComplete();
        }

        @Override public void onNext(Object o) {
          BaseLcePresenter.this.onData(o);
          BaseLcePresenter.this.onComplete();
        }

        @Override public void onCompleted() {

        }
      }, request);
    }
  }

  protected abstract BasePresenter.InputValidator createRequest(LoadType loadType);

  /**
   * The attached-view and non-null handler guards drop results that arrive after detach or before
   * any loadData.
   */
  protected void onData(Object data) {
    if (isViewAttached() && handler != null) {
      handler.onData(data);
    }
  }

  protected void onError(Throwable e) {
    Logger2.log("=== BaseLcePresenter onError ===", e);
    if (isViewAttached() && handler != null) {
      handler.onError(e);
    }
  }

  protected void onComplete() {
    if (isViewAttached() && handler != null) {
      handler.onComplete();
    }
  }

  @Override public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);
    useCase.unsubscribe();
    // Subclasses get false here after the use case has been unsubscribed.
    onVisibilityChanged(false);
  }

  /**
   * Called with false when the view is detached; subclasses cancel their own requests here.
   */
  public void onVisibilityChanged(boolean visible) {
  }

  /**
   * LoadType of the latest loadData call made with a view attached, or null before any.
   */
  public LoadType getLoadType() {
    return loadType;
  }
}
