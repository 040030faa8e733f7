/*
 * Holds a safe card number and a phone number and checks that both are present, card number first,
 * keeping the message resource of the first missing field.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import android.text.TextUtils;

import com.zalnomex.payment.R;
import com.zalnomex.payment.BasePresenter;

public class SafeCardBindRequest implements BasePresenter.InputValidator{

  private String phone;
  private String safeCardNumber;
  private int errorStringRes;

  /**
   * The card number comes first in the parameter list even though phone is declared first;
   * swapping the arguments would validate and send the wrong fields.
   */
  public SafeCardBindRequest(String safeCardNumber, String phone) {
    this.phone = phone;
    this.safeCardNumber = safeCardNumber;
  }

  @Override
  public boolean checkInput() {
    if (TextUtils.isEmpty(safeCardNumber)) {
      errorStringRes = R.string.tv_safecard_tip;
      return false;
    }

    if (TextUtils.isEmpty(phone)) {
      errorStringRes = R.string.error_phone_empty;
      return false;
    }

    return true;
  }

  @Override
  public int getErrorStringRes() {
    return errorStringRes;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getSafeCardNumber() {
    return safeCardNumber;
  }

  public void setSafeCardNumber(String safeCardNumber) {
    this.safeCardNumber = safeCardNumber;
  }
}
