package com.zalnomex.yjx.data.card;

import io.realm.internal.Keep;

import java.io.Serializable;

/**
 * Bind state of the safe card: status 2 (DriverLicenseAuth.AUTHENTICATION) means verified, and
 * cardNumber is the bound ID card number.
 */
@Keep
public class CarAndLicenseVO implements Serializable {

    private int status;
    private String cardNumber;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
