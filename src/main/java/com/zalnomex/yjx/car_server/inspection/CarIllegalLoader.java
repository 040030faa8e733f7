/*
 * Use case whose stream is the repository's getIllegals query for the plate number held in the
 * PlateNumberInputModel passed to createObservable.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.car_server.InspectionRepository;

public class CarIllegalLoader extends BasePresenter<PlateNumberInputModel> {
    private InspectionRepository repository;

    public CarIllegalLoader(InspectionRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(PlateNumberInputModel arg) {
        return repository.getIllegals(arg.getPlateNumber());
    }

}
