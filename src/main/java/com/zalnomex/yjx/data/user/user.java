package com.zalnomex.yjx.data.user;

import io.realm.RealmObject;
import io.realm.userRealmProxyInterface;
import io.realm.internal.Keep;
import io.realm.internal.RealmObjectProxy;

@Keep
public class user extends RealmObject implements userRealmProxyInterface {
    private String address;
    private String certificateId;
    private String createTime;
    private String description;
    private String id;
    private String name;
    private int sex;
    private int status;
    private String updateTime;

    public user() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$certificateId() {
        return certificateId;
    }

    @Override
    public String realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$sex() {
        return sex;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$certificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    @Override
    public void realmSet$createTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$sex(int sex) {
        this.sex = sex;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
