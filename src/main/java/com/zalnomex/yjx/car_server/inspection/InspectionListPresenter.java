/*
 * Loads the inspection order list through the base LCE presenter. When the repository signals that
 * there are no orders, the screen shows the empty state instead of an error.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.car_server.OrderEmptyStateFactory;

public class InspectionListPresenter extends BaseLcePresenter<InspectionContract2.View2> implements
        InspectionContract2.Presenter {

    public InspectionListPresenter(BasePresenter useCase) {
        super(useCase);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        // No request input is built, because the list use case never reads its input.
        return null;
    }

    @Override
    protected void onError(Throwable cause) {
        // Errors that arrive after the view has detached are dropped.
        if (!isViewAttached()) {
            return;
        }
        // No orders: show the empty state instead of an error
        if (cause instanceof OrderEmptyStateFactory) {
            getView().showContent();
            getView().showEmpty();
        } else {
            super.onError(cause);
        }
    }
}
