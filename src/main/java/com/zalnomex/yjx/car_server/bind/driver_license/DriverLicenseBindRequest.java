/*
 * Holds the safe card id and license number that SafeCardBindPresenter2 submits, and checks that a
 * license number is present before the request is sent.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.text.TextUtils;

import com.zalnomex.payment.R;
import com.zalnomex.payment.BasePresenter;

public class DriverLicenseBindRequest implements BasePresenter.InputValidator{

  private String licenseNumber;

  private String safeCardId;

  public DriverLicenseBindRequest(String safeCardId, String licenseNumber) {
    this.safeCardId = safeCardId;
    this.licenseNumber = licenseNumber;
  }

  /**
   * Stays 0 until checkInput fails, then holds the hint string resource that the presenter shows
   * as a toast.
   */
  private int errorStringRes;

  @Override public boolean checkInput() {

    // Only the license number is checked, so an empty or null safe card id still passes.
    if (TextUtils.isEmpty(licenseNumber)){
      errorStringRes = R.string.driver_license_input_hint;
      return false;
    }

    return true;
  }

  @Override public int getErrorStringRes() {
    return errorStringRes;
  }

  public String getSafeCardId() {
    return safeCardId;
  }

  public void setSafeCardId(String safeCardId) {
    this.safeCardId = safeCardId;
  }

  public String getLicenseNumber() {
    return licenseNumber;
  }

  public void setLicenseNumber(String licenseNumber) {
    this.licenseNumber = licenseNumber;
  }
}
