/*
 * Presents the order group list by running OrderGroupsUseCase through the inherited LCE presenter
 * logic.
 */
package com.zalnomex.yjx.oil_card.order;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.zalnomex.payment.BasePresenter;

public class OrderGroupPresenter extends BaseLcePresenter<OrderGroupContract.OrderGroupContractView> implements OrderGroupContract.OrderGroupContractPresenter {
    public OrderGroupPresenter(OrderGroupsUseCase loadOrderGroupsUseCase) {
        super(loadOrderGroupsUseCase);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LoadType loadType) {
        // No request object is built for any load type; OrderGroupsUseCase doesn't read its input.
        return null;
    }
}
