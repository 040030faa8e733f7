/*
 * Input for order updates that carries an order id and a duty time; checkInput reports the first
 * missing one as a string resource.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

public class OrderInputModel implements BasePresenter.InputValidator {

    private int errorStringRes;
    private String orderId;
    private long dutyTime;

    public OrderInputModel(String orderId, long dutyTime) {
        this.orderId = orderId;
        this.dutyTime = dutyTime;
    }

    /**
     * Returns the same field as getErrorStringRes.
     */
    public int getErrorStringRes2() {
        return errorStringRes;
    }

    public void setErrorStringRes(int errorStringRes) {
        this.errorStringRes = errorStringRes;
    }

    @Override
    public boolean checkInput() {
        // An empty id is reported before a zero duty time; a passing check leaves any earlier
        // failure's resource in place.
        if (StringUtils.isEmpty(orderId)) {
            errorStringRes = R.string.error_order_id_empty;
            return false;
        } else if (dutyTime == 0) {
            errorStringRes = R.string.error_duty_time_empty;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getDutyTime() {
        return dutyTime;
    }

    public void setDutyTime(long dutyTime) {
        this.dutyTime = dutyTime;
    }
}
