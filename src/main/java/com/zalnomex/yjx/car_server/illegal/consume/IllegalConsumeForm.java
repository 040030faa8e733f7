/*
 * Holds the fields of an illegal-record payment request and checks them before submission.
 * checkInput passes only when the certificate number is a valid ID card and the illegal ID is
 * non-empty, and it records a string resource for the first failure; the getters then feed the
 * order request. plateType defaults to "A" and callbackUrl to PAY_SUCCESS_URL, so both are sent
 * even if never set.
 */
package com.zalnomex.yjx.car_server.illegal.consume;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.IdCardUtils;

public class IllegalConsumeForm implements BasePresenter.InputValidator {
    public static final String PAY_SUCCESS_URL = "http://mobile.carservice.example/wechat/web/templates/publicPage/pay-success.php";
    private String certificateNumber;
    private String illegalId;
    private String plateType = "A";

    private int errorStringRes; //错误信息
    private int payType;
    private String callbackUrl = PAY_SUCCESS_URL;

    @Override
    public int getErrorStringRes() {
        return this.errorStringRes;
    }

    public void setErrorStringRes(int res) {
        this.errorStringRes = res;
    }
    @Override
    public boolean checkInput() {
        if (!IdCardUtils.isValidIdCard(certificateNumber)){
            errorStringRes = R.string.error_certificate_number_fail;
        }else if (TextUtils.isEmpty(illegalId)){
            errorStringRes = R.string.error_illegal_id_empty;
        }else return true;
        return false;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getPlateType() {
        return plateType;
    }

    public void setPlateType(String plateType) {
        this.plateType = plateType;
    }

    public String getIllegalId() {
        return illegalId;
    }

    public void setIllegalId(String illegalId) {
        this.illegalId = illegalId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
}
