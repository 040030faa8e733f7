/*
 * Validates a code id before it is submitted: checkInput rejects an id that StringUtils.isEmpty
 * reports as empty and records the message resource that getErrorStringRes then returns.
 */
package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

public class OilCodeInput implements BasePresenter.InputValidator{
    private String oilCodeId;
    /**
     * Stays 0 until a failed checkInput sets it, so read it only after checkInput returns false.
     */
    private int errorRes;

    public OilCodeInput(String oilCodeId) {
        this.oilCodeId = oilCodeId;
    }

    @Override
    public boolean checkInput() {
        if (StringUtils.isEmpty(oilCodeId)){
            errorRes = R.string.error_oil_code_id_empty;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorRes;
    }

    public String getOilCodeId() {
        return oilCodeId;
    }

    public void setOilCodeId(String oilCodeId) {
        this.oilCodeId = oilCodeId;
    }
}
