/*
 * Holds the plate and engine numbers for a violation query and validates them. When a check fails,
 * it records the failing check as an error string resource for the caller to show.
 * getErrorStringRes means something only after checkInput has failed; until then it returns 0
 * unless setErrorStringRes was called.
 */
package com.zalnomex.yjx.car_server.illegal;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class CarIllegalQuery implements BasePresenter.InputValidator {
    private String engineNumber;
    private String plateNumber;
    private int errorStringRes;

    public CarIllegalQuery(String plateNumber, String engineNumber) {
        this.plateNumber = plateNumber;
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
        // The engine number is checked first, so when both values are empty the engine-number
        // error is reported. A failing call overwrites errorStringRes, while a passing call leaves
        // any earlier value in place.
        boolean ok = false;
        if (TextUtils.isEmpty(engineNumber)) {
            errorStringRes = R.string.error_engine_number_empty;
        } else if (TextUtils.isEmpty(plateNumber)) {
            errorStringRes = R.string.error_plate_number_empty;
        } else {
            ok = true;
        }
        return ok;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
