package com.zalnomex.yjx.data.car_server;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * What the user filled in for an annual inspection booking: the partner station, the owner, the
 * car, the chosen time (dutyTime, ms) and the price. Serializable so it travels to the pay screen.
 */
@Keep
public class InspectionModel implements Serializable {

    private String partnerId;
    private String personName;
    private String phoneNo;
    private String plateNumber;
    private String inspectionLocation;
    private String inspectionPrice;
    private String couponId;
    private long dutyTime;
    private double checkCost;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getInspectionLocation() {
        return inspectionLocation;
    }

    public void setInspectionLocation(String inspectionLocation) {
        this.inspectionLocation = inspectionLocation;
    }

    public String getInspectionPrice() {
        return inspectionPrice;
    }

    public void setInspectionPrice(String inspectionPrice) {
        this.inspectionPrice = inspectionPrice;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public long getDutyTime() {
        return dutyTime;
    }

    public void setDutyTime(long dutyTime) {
        this.dutyTime = dutyTime;
    }

    public double getCheckCost() {
        return checkCost;
    }

    public void setCheckCost(double checkCost) {
        this.checkCost = checkCost;
    }
}
