/*
 * Request input for the car list that carries only whether a forced refresh is wanted.
 */
package com.zalnomex.yjx.home.card_car;

import com.zalnomex.payment.BasePresenter;

public class RefreshInput implements BasePresenter.InputValidator {
    private boolean forceRefresh;
    private int errorStringRes;

    public RefreshInput(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public boolean checkInput() {
        // No field can be invalid, so every refresh request passes and errorStringRes stays 0.
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }
}
