/*
 * Holds a user's profile fields as a Realm model, which the repository reaches through
 * Account.getUser() and edits in updateSex and updateAddress. Every public getter and setter goes
 * through a matching realmGet$ or realmSet$ method instead of touching the field, so those methods
 * are the one place each field is read or written.
 */
package com.zalnomex.yjx.data.user;

import io.realm.RealmObject;
import io.realm.internal.Keep;

@Keep
public class user extends RealmObject {
    private String address;
    private String certificateId;
    /**
     * Timestamps are kept as plain Strings; nothing here parses them or checks their format.
     */
    private String createTime;
    private String description;
    /**
     * A plain String field; nothing in this class marks it as a Realm primary key.
     */
    private String id;
    private String name;
    /**
     * Stored as a bare int, and updateSex writes whatever int its caller passes, with no range
     * check here.
     */
    private int sex;
    private int status;
    private String updateTime;

    /**
     * Realm needs a public no-argument constructor to create model instances.
     */
    public user() {
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getCertificateId() {
        return realmGet$certificateId();
    }

    public void setCertificateId(String certificateId) {
        realmSet$certificateId(certificateId);
    }

    public String getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(String createTime) {
        realmSet$createTime(createTime);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getSex() {
        return realmGet$sex();
    }

    public void setSex(int sex) {
        realmSet$sex(sex);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(String updateTime) {
        realmSet$updateTime(updateTime);
    }

    /**
     * Plain field reads; since the public getters call these, changing how a field is stored means
     * changing only these methods.
     */
    public String realmGet$address() {
        return address;
    }

    public String realmGet$certificateId() {
        return certificateId;
    }

    public String realmGet$createTime() {
        return createTime;
    }

    public String realmGet$description() {
        return description;
    }

    public String realmGet$id() {
        return id;
    }

    public String realmGet$name() {
        return name;
    }

    public int realmGet$sex() {
        return sex;
    }

    public int realmGet$status() {
        return status;
    }

    public String realmGet$updateTime() {
        return updateTime;
    }

    /**
     * Each setter writes its field without validation, so null is accepted for every String field.
     */
    public void realmSet$address(String address) {
        this.address = address;
    }

    public void realmSet$certificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$id(String id) {
        this.id = id;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$sex(int sex) {
        this.sex = sex;
    }

    public void realmSet$status(int status) {
        this.status = status;
    }

    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
