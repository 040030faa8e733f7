/*
 * Holds one driver license record as a Realm model object that also implements Serializable. Apart
 * from plain getters and setters, switchStatus turns the single-letter status code into a Chinese
 * display label.
 */
package com.zalnomex.yjx.data.card;

import io.realm.RealmObject;
import io.realm.internal.Keep;

import java.io.Serializable;

/**
 * Because the class extends RealmObject, managed instances follow Realm's rules, such as changing
 * fields only inside a write transaction.
 */
@Keep
public class DriverLicense extends RealmObject implements Serializable {

    private String id;
    private String archiveNumber;
    private String licenceOrgan;
    /**
     * licenseDate and replaceDate are stored as long values, while replaceDateStr is a separate
     * string. No setter here updates one from another, so callers must keep them consistent.
     */
    private long licenseDate;
    private String name;
    private String number;
    private long replaceDate;
    private String status;
    private int totalDockPoints;
    private String type;
    private int bindStatus;
    private String replaceDateStr;
    private String vehicleType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArchiveNumber() {
        return archiveNumber;
    }

    public void setArchiveNumber(String archiveNumber) {
        this.archiveNumber = archiveNumber;
    }

    public String getLicenceOrgan() {
        return licenceOrgan;
    }

    public void setLicenceOrgan(String licenceOrgan) {
        this.licenceOrgan = licenceOrgan;
    }

    public long getLicenseDate() {
        return licenseDate;
    }

    public void setLicenseDate(long licenseDate) {
        this.licenseDate = licenseDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getReplaceDate() {
        return replaceDate;
    }

    public void setReplaceDate(long replaceDate) {
        this.replaceDate = replaceDate;
    }

    public String getReplaceDateStr() {
        return replaceDateStr;
    }

    public void setReplaceDateStr(String replaceDateStr) {
        this.replaceDateStr = replaceDateStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getTotalDockPoints() {
        return totalDockPoints;
    }

    public void setTotalDockPoints(int totalDockPoints) {
        this.totalDockPoints = totalDockPoints;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    /**
     * Tests status against each listed letter in turn and returns the label of the first match;
     * for example, "D" fails the A, B and C checks and returns the fourth label. Letters missing
     * from the chain, such as O or Q, and any lowercase code fall through to the same label as A.
     * Status must be non-null, because equals is called on it first.
     */
    public String switchStatus() {
        return  getStatus().equals("A") ? "正常" :
                getStatus().equals("B") ? "超分" :
                        getStatus().equals("C") ? "转出" :
                                getStatus().equals("D") ? "暂扣" :
                                        getStatus().equals("E") ? "撤销" :
                                                getStatus().equals("F") ? "吊销" :
                                                        getStatus().equals("G") ? "注销" :
                                                                getStatus().equals("H") ? "违法未处理" :
                                                                        getStatus().equals("I") ? "事故未处理" :
                                                                                getStatus().equals("J") ? "停止使用" :
                                                                                        getStatus().equals("K") ? "扣押" :
                                                                                                getStatus().equals("L") ? "锁定" :
                                                                                                        getStatus().equals("M") ? "逾期未换证" :
                                                                                                                getStatus().equals("N") ? "延期换证" :
                                                                                                                        getStatus().equals("P") ? "延期体检" :
                                                                                                                                getStatus().equals("R") ? "注销可恢复" :
                                                                                                                                        getStatus().equals("S") ? "逾期未审验" :
                                                                                                                                                getStatus().equals("T") ? "延期审验" :
                                                                                                                                                        getStatus().equals("U") ? "扣留" :
                                                                                                                                                                "正常";
    }
}
