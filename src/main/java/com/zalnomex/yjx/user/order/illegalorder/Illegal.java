/*
 * One traffic violation as carried in an order item's goodsMsg JSON and in a violation push
 * message: car, place, action, handling status (0 unhandled, 1 handling, 2 handled), points, fine
 * and late fee. Parsed with Gson.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import java.io.Serializable;

public class Illegal implements Serializable {
    private String id;
    private String plateNumber;
    private String engineNumber;
    private String createdAt;
    private String place;
    private String action;
    private int status;
    private int dockPoints;
    private double penaltyAmount;
    private double leeFee;

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getPlace() {
        return place;
    }

    public String getAction() {
        return action;
    }

    public int getStatus() {
        return status;
    }

    public int getDockPoints() {
        return dockPoints;
    }

    public double getPenaltyAmount() {
        return penaltyAmount;
    }

    public double getLeeFee() {
        return leeFee;
    }
}
