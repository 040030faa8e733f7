/*
 * Holds one bind-car request built from the form, and checks its fields before the request is
 * sent. BindCarPresenter fills it from the view, calls checkInput, and shows getErrorStringRes as
 * a toast when the check fails. BindCarUseCase then reads the fields to build the repository calls
 * and the resulting UserCar.
 */
package com.zalnomex.yjx.car_server.bind.car;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class BindCarInput implements BasePresenter.InputValidator {

    private String engineNumber;

    private String carModelId;

    private String carModelName;

    private String carModelImage;

    private String plateNumber;

    /**
     * Stays 0 until checkInput fails; it then holds the string resource of the first failed check.
     */
    private int errorStringRes;

    public BindCarInput(String engineNumber, String plateNumber) {
        this.engineNumber = engineNumber;
        // plateNumber must be non-null here, or toUpperCase throws a NullPointerException.
        // setPlateNumber stores its value without upper-casing.
        this.plateNumber = plateNumber.toUpperCase();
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
        // Checks run in order: plate, then engine number, then model id, and only the first
        // failure is recorded. With a plate of "陕" and a blank engine number, every "陕" is removed
        // and the remaining empty plate fails first, so the error is error_plate_number_empty.
        boolean success = false;
        if (TextUtils.isEmpty(plateNumber.replace("陕", ""))) {
            errorStringRes = R.string.error_plate_number_empty;
        } else if (TextUtils.isEmpty(engineNumber)) {
            errorStringRes = R.string.error_engine_number_empty;
        } else if (TextUtils.isEmpty(carModelId)) {
            errorStringRes = R.string.error_car_model_id_empty;
        } else {
            success = true;
        }
        return success;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getCarModelImage() {
        return carModelImage;
    }

    public void setCarModelImage(String carModelImage) {
        this.carModelImage = carModelImage;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }
}
