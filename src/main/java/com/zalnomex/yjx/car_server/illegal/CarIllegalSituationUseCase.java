/*
 * Turns a violation list into a summary of violation count, total penalty and total deducted
 * points. The summary is emitted as a single mapped value from an Observable of the input list.
 */
package com.zalnomex.yjx.car_server.illegal;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.data.car_server.CarIllegal;
import com.zalnomex.yjx.home.card_car.CarIllegalSituations;

import java.util.List;

public class CarIllegalSituationUseCase extends BasePresenter<CarIllegalListParams> {
    @Override
    protected Observable createObservable(CarIllegalListParams input) {
        return Observable.just(input.getIllegals()).map(new Func1<List<CarIllegal>, CarIllegalSituations>() {
            @Override
            public CarIllegalSituations call(List<CarIllegal> illegalList) {
                CarIllegalSituations situations = new CarIllegalSituations();
                // A null list gives a summary with no fields assigned, while an empty list gives
                // zero for all three totals.
                if (illegalList != null) {
                    int amount = 0;
                    int dock = 0;
                    int index = 0;
                    for (CarIllegal car : illegalList) {
                        index++;
                        // Each penalty is cast to int before it is added, so any fractional part
                        // is dropped item by item and not from the total.
                        amount += (int) car.getPenaltyAmount();
                        dock += car.getDockPoints();
                    }
                    // Each total becomes text with a unit suffix appended; index counts the items,
                    // so three violations give a count of 3.
                    situations.illegal = index + "条";
                    situations.penalty = amount + "元";
                    situations.deduct = dock + "分";
                }
                return situations;
            }
        });
    }
}
