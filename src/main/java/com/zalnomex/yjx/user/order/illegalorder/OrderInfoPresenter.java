/*
 * Loads orders through the base load-content-error presenter with one reused refresh request, and
 * deletes orders through its own use case. A failure of type OrderEmptyDataFactory is shown as the
 * empty view; other failures go to the base error handling and then run the mapped retry action,
 * if any. A delete success reloads the list through the view's onRetry.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.user.order.OrderEmptyDataFactory;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class OrderInfoPresenter extends BaseLcePresenter<OrderInfoContract.View2> implements OrderInfoContract.Presenter {
	private com.zalnomex.yjx.home.card_car.RefreshInput requestParams;
	private DeleteOrderUseCase deleteUseCase;

	public OrderInfoPresenter(BasePresenter useCase, DeleteOrderUseCase deleteUseCase) {
		super(useCase);
		this.deleteUseCase = deleteUseCase;
	}

	@Override
	public void loadData(LoadType loadType) {
		super.loadData(loadType);
	}

	@Override
	protected void onError(Throwable e) {
		Logger2.log(e);
		if (isViewAttached()) {
			getView().hideProgress();
			// This error type means an empty list, so the empty view is shown as content, not as
			// an error.
			if (e instanceof OrderEmptyDataFactory) {
				getView().showEmptyView();
				getView().showContent();
			} else {
				super.onError(e);
				LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
				if (config.getRetryAction() != null) {
					config.getRetryAction().run();
				}
			}
		}
	}

	@Override
	protected BasePresenter.InputValidator createRequest(LoadType loadType) {
		if (requestParams == null) {
			// Built once and reused for every load type.
			requestParams = new com.zalnomex.yjx.home.card_car.RefreshInput(true);
		}
		return requestParams;
	}

	@Override
	public void deleteOrder(String serialNumber) {
		if (isViewAttached()) {
			DeleteOrderParams deleteOrderParams = new DeleteOrderParams(serialNumber);
			if (!deleteOrderParams.checkInput()) {
				getView().showToast(deleteOrderParams.getErrorStringRes());
				return;
			}
			getView().showProgress(R.string.order_deleting);
			// Drops the subscription of any earlier delete before starting this one.
			deleteUseCase.unsubscribe();
			deleteUseCase.subscribe(new Subscriber() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
					Logger2.log(e);
					if (isViewAttached()) {
						getView().hideProgress();
						LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
						if (config.getRetryAction() != null) {
							config.getRetryAction().run();
						}
					}
				}

				@Override
				public void onNext(Object o) {
					if (isViewAttached()) {
						getView().hideProgress();
						getView().onRetry();
					}
				}
			}, deleteOrderParams);
		}
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		super.onVisibilityChanged(visible);
		// Any change of visibility also drops a pending delete.
		deleteUseCase.unsubscribe();
	}
}
