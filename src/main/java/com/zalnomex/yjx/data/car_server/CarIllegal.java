package com.zalnomex.yjx.data.car_server;

import android.support.annotation.Keep;
import android.support.annotation.StringRes;

import com.zalnomex.payment.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One traffic violation of a vehicle. status 2 means it has been handled; hasPenalty tells whether
 * a fine is still owed for it.
 */
@Keep
public class CarIllegal implements Serializable {

    public static final int STATUS_HANDLED = 2;

    private String id;
    private long createdAt;
    private String place;
    private String action;
    private int status;
    private int dockPoints;
    private double penaltyAmount;
    private double leeFee;
    private boolean hasPenalty;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getCreatedAtStr() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(createdAt));
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @StringRes
    public int getStatusStringRes() {
        return status == STATUS_HANDLED ? R.string.illegal_status_handled : R.string.illegal_status_unhandled;
    }

    public int getDockPoints() {
        return dockPoints;
    }

    public void setDockPoints(int dockPoints) {
        this.dockPoints = dockPoints;
    }

    public double getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public double getLeeFee() {
        return leeFee;
    }

    public void setLeeFee(double leeFee) {
        this.leeFee = leeFee;
    }

    public boolean hasPenalty() {
        return hasPenalty;
    }

    public void setHasPenalty(boolean hasPenalty) {
        this.hasPenalty = hasPenalty;
    }
}
