/*
 * Holds the four values for a safe-card bind and validates them for BasePresenter's input check,
 * recording a string resource for the first failed rule.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.text.TextUtils;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;

public class SafeCardBindInput implements BasePresenter.InputValidator {
    private String cardNumber;
    private String phoneNumber;
    private String verificationCode;
    private String licenseNumber;

    /**
     * Stays zero until a check fails. A later passing check does not reset it.
     */
    private int errorStringRes;


    @Override
    public boolean checkInput() {
        // The card number is checked before the phone, so when both are empty (for example "" and
        // null) the error is tv_safecard_tip. TextUtils.isEmpty treats null and "" alike, but a
        // value made only of spaces passes. The verification code and license number are not
        // checked here.
        boolean isPass = true;
        if (TextUtils.isEmpty(cardNumber)) {
            isPass = false;
            errorStringRes = R.string.tv_safecard_tip;
        } else if (TextUtils.isEmpty(phoneNumber)) {
            isPass = false;
            errorStringRes = R.string.error_phone_empty;
        }
        return isPass;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public SafeCardBindInput(String cardNumber, String phoneNumber, String verificationCode, String licenseNumber) {
        this.cardNumber = cardNumber;
        this.phoneNumber = phoneNumber;
        this.verificationCode = verificationCode;
        this.licenseNumber = licenseNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }
}
