/*
 * Input wrapping a plate number for the illegals query; unlike InspectionInputValidator,
 * checkInput only rejects an empty plate and does not check its format.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

public class PlateNumberInputModel implements BasePresenter.InputValidator {

    private String plateNumber;
    /**
     * Stays 0 until a check fails, and a later passing check does not reset it.
     */
    private int errorStringRes;

    public PlateNumberInputModel(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public boolean checkInput() {
        if (StringUtils.isEmpty(plateNumber)) {
            errorStringRes = R.string.error_plate_number_empty;
            return false;
        }
        return true;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }
}
