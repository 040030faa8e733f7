/*
 * LCE presenter for the partner list that hands loading to the BasePresenter use case given to its
 * constructor.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;

public class InspectionPartnerPresenter extends BaseLcePresenter<InspectionPartnerContract.View2>
        implements InspectionPartnerContract.Presenter {

    public InspectionPartnerPresenter(BasePresenter useCase) {
        super(useCase);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType type) {
        // Every load type gets a null request, so the use case receives no input from this
        // presenter.
        return null;
    }
}
