/*
 * Carries the id that ModelInteractor uses to ask for series, and an error string resource for the
 * base presenter.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import com.zalnomex.payment.BasePresenter;

public class ModelRequest implements BasePresenter.InputValidator {
    private String seriesId;
    /**
     * Stays 0 unless setErrorStringRes is called.
     */
    private int errorStringRes;

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public void setErrorStringRes(int errorStringRes) {
        this.errorStringRes = errorStringRes;
    }

    /**
     * Always true, so a null or empty id is not rejected here.
     */
    @Override
    public boolean checkInput() {
        return true;
    }


    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }
}
