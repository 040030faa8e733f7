/*
 * Use case that submits the InspectionModel held by an InspectionInputValidator through the
 * repository's submitOrder; InspectionCommitPresenter passes its validator here only after
 * checkInput has passed.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.InspectionRepository;

public class SubmitInspectionLoader extends BasePresenter<InspectionInputValidator> {

    private InspectionRepository repository;

    public SubmitInspectionLoader(InspectionRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(InspectionInputValidator arg) {
        return repository.submitOrder(arg.getModel());
    }

}
