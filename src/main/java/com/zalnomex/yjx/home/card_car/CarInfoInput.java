/*
 * Carries a car's plate and engine numbers into the violation request and checks that both are
 * present before the request is made.
 */
package com.zalnomex.yjx.home.card_car;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class CarInfoInput implements BasePresenter.InputValidator {
    private String plateNumber;
    private String engineNumber;
    /**
     * Zero until a check fails; a later passing check leaves the last failure's value in place.
     */
    private int errorStringRes;

    public CarInfoInput(String plateNumber, String engineNumber) {
        this.plateNumber = plateNumber;
        this.engineNumber = engineNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public void setErrorStringRes(int errorStringRes) {
        this.errorStringRes = errorStringRes;
    }

    @Override
    public boolean checkInput() {
        boolean isValid = false;
        // The engine number is checked first, so when both are empty the error is the engine one.
        if (TextUtils.isEmpty(engineNumber)) {
            errorStringRes = R.string.error_engine_number_empty;
        } else if (TextUtils.isEmpty(plateNumber)) {
            errorStringRes = R.string.error_plate_number_empty;
        } else {
            isValid = true;
        }
        return isValid;
    }
}
