/*
 * Checks an InspectionModel field by field before it is submitted and records which check failed
 * as a string resource. The checks run in a fixed order (phone empty, phone validity, plate empty,
 * plate format, duty time, location), so only the first failure is reported.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.car_server.InspectionModel;
import com.zalnomex.yjx.util.IdCardUtils;
import com.zalnomex.yjx.util.PlateNumberValidator;

public class InspectionInputValidator implements BasePresenter.InputValidator {

    private InspectionModel model;
    /**
     * Holds 0 until a check fails; a later passing call keeps the earlier failure's resource,
     * because the success branch never resets it.
     */
    private int errorStringRes;

    public InspectionInputValidator(InspectionModel model) {
        this.model = model;
    }

    @Override
    public boolean checkInput() {
        if (TextUtils.isEmpty(model.getPhoneNo())) {
            errorStringRes = R.string.error_phone_empty;
            return false;
        } else if (!IdCardUtils.isValid(model.getPhoneNo())) {
            errorStringRes = R.string.error_phone_fail;
            return false;
        } else if (TextUtils.isEmpty(model.getPlateNumber())) {
            errorStringRes = R.string.error_plate_number_empty;
            return false;
        } else if (!PlateNumberValidator.getInstance().isValid(model.getPlateNumber())) {
            errorStringRes = R.string.error_plate_number_error;
            return false;
        } else if (model.getDutyTime() == 0) {
            errorStringRes = R.string.error_tip_inspection_time;
            return false;
        } else if (model.getInspectionLocation() == null
                || TextUtils.isEmpty(String.valueOf(model.getInspectionLocation()))) {
            errorStringRes = R.string.error_tip_inspection_location;
            return false;
        } else {
            return true;
        }

    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public InspectionModel getModel() {
        return model;
    }

    public void setModel(InspectionModel model) {
        this.model = model;
    }

}
