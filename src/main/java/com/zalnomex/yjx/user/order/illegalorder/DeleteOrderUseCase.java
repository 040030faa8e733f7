/*
 * Maps a delete request to the repository's deleteUserOrder observable for its serial number;
 * OrderInfoPresenter runs it through the inherited subscribe and unsubscribe calls.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.order.UserOrderRepository;

public class DeleteOrderUseCase extends BasePresenter<DeleteOrderParams> {
	private UserOrderRepository repository;

	public DeleteOrderUseCase(UserOrderRepository repository) {
		this.repository = repository;
	}

	@Override
	protected Observable createObservable(DeleteOrderParams deleteOrderParams) {
		return repository.deleteUserOrder(deleteOrderParams.getSerialNumber());
	}
}
