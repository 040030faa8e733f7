/*
 * Holds an Address to be saved and validates it, recording a string resource id for the first
 * problem it finds. AddressManagePresenterImpl builds one of these for each submission and shows
 * getErrorStringRes as a toast when checkInput fails. Otherwise it hands the input to
 * AddressSaveUseCase, which reads getAddress.
 */
package com.zalnomex.yjx.user.address;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.util.IdCardUtils;

public class AddressFormInput implements BasePresenter.InputValidator {

    private Address address;
    private int errorStringRes;

    public AddressFormInput(Address address) {
        this.address = address;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public void setErrorStringRes(int errorStringRes) {
        this.errorStringRes = errorStringRes;
    }

    @Override
    public boolean checkInput() {
        boolean valid = false;
        // Checks run in this order and stop at the first failure: null address, empty consignee or
        // phone, invalid phone, empty detailed address, detailed address shorter than 5
        // characters. Example: "abcd" fails the length check and "abcde" passes. On success,
        // errorStringRes keeps whatever value it had before.
        if (address == null) {
            errorStringRes = R.string.error_params_empty;
        } else if (StringUtils.isEmpty(address.getConsignee()) || StringUtils.isEmpty(address.getPhone())) {
            errorStringRes = R.string.error_receive_empty;
        } else if (!IdCardUtils.isValidPhone(address.getPhone())) {
            errorStringRes = R.string.error_phone_fail;
        } else if (StringUtils.isEmpty(address.getDetailedAddress())) {
            errorStringRes = R.string.error_address_empty;
        } else if (address.getDetailedAddress().length() < 5) {
            errorStringRes = R.string.error_address_length;
        } else {
            valid = true;
        }
        return valid;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
