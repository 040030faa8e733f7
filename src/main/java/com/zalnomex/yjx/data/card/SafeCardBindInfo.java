package com.zalnomex.yjx.data.card;

import io.realm.internal.Keep;

/**
 * Safe card bind status: the bind state with the card number, and the driver license it certifies.
 */
@Keep
public class SafeCardBindInfo {

    private CarAndLicenseVO carAndLicenseVO;
    private DriverLicense certificateVO;

    public CarAndLicenseVO getCarAndLicenseVO() {
        return carAndLicenseVO;
    }

    public void setCarAndLicenseVO(CarAndLicenseVO carAndLicenseVO) {
        this.carAndLicenseVO = carAndLicenseVO;
    }

    public DriverLicense getCertificateVO() {
        return certificateVO;
    }

    public void setCertificateVO(DriverLicense certificateVO) {
        this.certificateVO = certificateVO;
    }
}
