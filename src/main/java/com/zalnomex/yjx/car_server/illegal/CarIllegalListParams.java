/*
 * Wraps a list of violations as input for the violation summary use case; its validation always
 * passes and reports error resource 0, so any list is accepted, including null or empty.
 */
package com.zalnomex.yjx.car_server.illegal;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.car_server.CarIllegal;

import java.util.List;

public class CarIllegalListParams implements BasePresenter.InputValidator {
    private List<CarIllegal> illegals;

    public CarIllegalListParams(List<CarIllegal> illegalList) {
        this.illegals = illegalList;
    }

    public List<CarIllegal> getIllegals() {
        return illegals;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
