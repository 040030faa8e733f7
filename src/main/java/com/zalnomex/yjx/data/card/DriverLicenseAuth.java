/*
 * Wraps the bind-status check result: the bound DriverLicense as certificate, plus a
 * CarAndLicenseVO.
 */
package com.zalnomex.yjx.data.card;

import io.realm.internal.Keep;

import java.io.Serializable;

/**
 * Java serialization of an instance also serializes both fields, so each must be Serializable when
 * non-null.
 */
@Keep
public class DriverLicenseAuth implements Serializable {

    public static final int UN_AUTHENTICATION = 1;
    public static final int AUTHENTICATION = 2;

    private DriverLicense certificate;
    private CarAndLicenseVO carAndLicenseVO;

    public DriverLicense getCertificate() {
        return certificate;
    }

    public void setCertificate(DriverLicense certificate) {
        this.certificate = certificate;
    }

    public CarAndLicenseVO getCarAndLicenseVO() {
        return carAndLicenseVO;
    }

    public void setCarAndLicenseVO(CarAndLicenseVO carAndLicenseVO) {
        this.carAndLicenseVO = carAndLicenseVO;
    }
}
