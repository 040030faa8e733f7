/*
 * Holds account data as a Realm model that is also Java-serializable. Extending RealmObject makes
 * Realm store every instance field here, none of which is marked to be skipped. The implicit
 * no-argument constructor is the one Realm needs. No field carries @PrimaryKey, so Realm treats id
 * as an ordinary field and does not keep it unique across stored accounts. All access goes through
 * plain getters and setters with no checks.
 */
package com.zalnomex.yjx.data.user;

import io.realm.RealmObject;
import io.realm.internal.Keep;

import java.io.Serializable;

/**
 * 账户信息
 */

@Keep
public class Account extends RealmObject implements Serializable {

    private String id;
    /**
     * The two profile counts are stored as given and default to 0 when never set.
     */
    private int userDriverLicenseProfileCount;
    private int userVehicleProfileCount;
    private String account;
    private String headerImage;
    /**
     * lastLoginTime is kept as a String while createTime and updateTime are longs; nothing here
     * converts between those forms.
     */
    private String lastLoginTime;
    private int status;
    private String nickName;
    private String phoneNumber;
    private String password;
    private int regFrom;
    private long createTime;//创建时间
    private long updateTime;//最近更新时间
    private String tk;
    private String type;
    private String userId;
    /**
     * Java serialization of an Account whose user is set also needs the user class to be
     * Serializable; otherwise writeObject throws NotSerializableException.
     */
    private user user;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getRegFrom() {
        return regFrom;
    }

    public void setRegFrom(int regFrom) {
        this.regFrom = regFrom;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public user getUser() {
        return user;
    }

    public void setUser(user user) {
        this.user = user;
    }

    public int getUserDriverLicenseProfileCount() {
        return userDriverLicenseProfileCount;
    }

    public void setUserDriverLicenseProfileCount(int userDriverLicenseProfileCount) {
        this.userDriverLicenseProfileCount = userDriverLicenseProfileCount;
    }

    public int getUserVehicleProfileCount() {
        return userVehicleProfileCount;
    }

    public void setUserVehicleProfileCount(int userVehicleProfileCount) {
        this.userVehicleProfileCount = userVehicleProfileCount;
    }

    /**
     * Prints 13 of the 17 fields. Password, createTime, updateTime and user are left out, so this
     * string never includes the password.
     */
    @Override
    public String toString() {
        return "Account{" +
                "account='" + account + '\'' +
                ", headerImage='" + headerImage + '\'' +
                ", id='" + id + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", nickName='" + nickName + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", regFrom=" + regFrom +
                ", status=" + status +
                ", tk='" + tk + '\'' +
                ", type='" + type + '\'' +
                ", userId='" + userId + '\'' +
                ", userDriverLicenseProfileCount=" + userDriverLicenseProfileCount +
                ", userVehicleProfileCount=" + userVehicleProfileCount +
                '}';
    }
}
