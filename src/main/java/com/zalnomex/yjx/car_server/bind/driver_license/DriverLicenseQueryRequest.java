/*
 * Carries and validates the inputs of a driver license query. checkInput tests archive number,
 * certificate number and name in that order and stops at the first failure. It stores that field's
 * message resource for getErrorStringRes.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.text.TextUtils;

import com.zalnomex.payment.R;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.util.IdCardUtils;

public class DriverLicenseQueryRequest  implements BasePresenter.InputValidator{

  public static final String DEFAULT_TYPE = "A";
  private String archiveNumber;
  private String certificateNumber;
  private String name;
  private int errorStringRes;
  /**
   * Defaults to DEFAULT_TYPE and is not read by DriverLicenseQueryUseCase, which sends only the
   * other three fields.
   */
  private String licenseType = DEFAULT_TYPE;

  @Override
  public int getErrorStringRes() {
    return errorStringRes;
  }

  public void setErrorStringRes(int errorStringRes) {
    this.errorStringRes = errorStringRes;
  }

  @Override
  public boolean checkInput() {
    if (TextUtils.isEmpty(archiveNumber)) {
      errorStringRes = R.string.error_archive_number_empty;
      return false;
    }

    // The certificate number must pass IdCardUtils.isValidIdCard, not just be non-empty. For
    // example, a filled archive number with an invalid certificate number yields
    // error_certificate_number_fail, and the name is never checked.
    if (!IdCardUtils.isValidIdCard(certificateNumber)) {
      errorStringRes = R.string.error_certificate_number_fail;
      return false;
    }

    if (TextUtils.isEmpty(name)) {
      errorStringRes = R.string.error_name_empty;
      return false;
    }

    return true;
  }

  public String getArchiveNumber() {
    return archiveNumber;
  }

  public void setArchiveNumber(String archiveNumber) {
    this.archiveNumber = archiveNumber;
  }

  public String getCertificateNumber() {
    return certificateNumber;
  }

  public void setCertificateNumber(String certificateNumber) {
    this.certificateNumber = certificateNumber;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getLicenseType() {
    return licenseType;
  }

  public void setLicenseType(String licenseType) {
    this.licenseType = licenseType;
  }
}
