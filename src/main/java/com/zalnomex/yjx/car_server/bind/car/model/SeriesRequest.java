/*
 * Carries the id that SeriesInteractor passes to getModels, plus an error string resource.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import com.zalnomex.payment.BasePresenter;

public class SeriesRequest implements BasePresenter.InputValidator {
    private String brandId;
    private int errorStringRes;

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public void setErrorStringRes(int errorStringRes) {
        this.errorStringRes = errorStringRes;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    public String getBrandId() {

        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
