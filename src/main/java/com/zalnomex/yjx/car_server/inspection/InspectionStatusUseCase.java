/*
 * Requests the inspection partner list from the repository and ignores its input. The Observable
 * is returned untyped, so subscribers must know the element type themselves.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.InspectionRepository;

public class InspectionStatusUseCase extends BasePresenter<BasePresenter.InputValidator> {

    private InspectionRepository repository;

    public InspectionStatusUseCase(InspectionRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(BasePresenter.InputValidator input) {
        return repository.getPartners();
    }
}
