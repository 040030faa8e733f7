package com.zalnomex.yjx.data.car_server;

import android.support.annotation.Keep;

/**
 * Vehicle details found by plate and engine number; the bind step copies them into a UserCar.
 * The annual verification date keeps the server's spelling.
 */
@Keep
public class CarDetails {

    private String number;
    private String engineNumber;
    private long annualRerificationDate;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public long getAnnualRerificationDate() {
        return annualRerificationDate;
    }

    public void setAnnualRerificationDate(long annualRerificationDate) {
        this.annualRerificationDate = annualRerificationDate;
    }
}
