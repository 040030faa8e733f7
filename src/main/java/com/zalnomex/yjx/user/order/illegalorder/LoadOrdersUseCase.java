/*
 * Loads the user's orders as the repository's getUserOrders observable; the request argument is
 * ignored, so every load asks for the same list.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.order.UserOrderRepository;

public class LoadOrdersUseCase extends BasePresenter {
	private UserOrderRepository repository;

	public LoadOrdersUseCase(UserOrderRepository repository) {
		this.repository = repository;
	}

	@Override
	protected Observable createObservable(InputValidator request) {
		return repository.getUserOrders();
	}
}
