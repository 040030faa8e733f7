/*
 * Models one user shipping address as plain strings and moves it three ways: between Android
 * components through Parcel, to the server as a Gson JsonObject, and to the screen as an
 * HTML-styled line. The Parcel constructor, writeToParcel and CREATOR form one round trip that
 * depends on a shared field order. getDisplayAddress combines the status, the comma-free location
 * and the detailed address into one Spanned text.
 */
package com.zalnomex.yjx.data.user.address;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import com.google.gson.JsonObject;

import io.realm.internal.Keep;

@Keep
public class Address implements Parcelable {

    /**
     * HTML label put in front of the display text only when status equals DEFAULT; it is never
     * written to the Parcel or the JSON payload.
     */
    private final String defaultHtmlText = "<font color='#3ca8d9'>默认地址</font>";

    /**
     * Separator between the parts of location; getLocationRemoveDivision strips every occurrence
     * for display.
     */
    public static final String ADDRESS_DIVISION = ",";

    /**
     * 标记地址状态
     */
    public static final String NONE = "1";//无状态

    public static final String DEFAULT = "2";//默认地址

    public static final String DELETE = "3";//已删除

    /**
     * 地址ID
     */
    private String id;
    /**
     * 省、市、区
     */
    private String location;
    /**
     * 详细地址
     */
    private String detailedAddress;
    /**
     * 收件人姓名
     */
    private String consignee;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 地址状态"1"：无状态；"2"：默认地址；"3"：已删除
     */
    private String status;

    public Address() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * shifts every value into the wrong field.
     */
    public Address(Parcel in) {
        id = in.readString();
        location = in.readString();
        detailedAddress = in.readString();
        consignee = in.readString();
        createTime = in.readString();
        phone = in.readString();
        status = in.readString();
    }

    /**
     * Copies field by field from the target's getters; a null target yields an address whose
     * fields are all null.
     */
    public Address(Address target) {
        if (target != null) {
            this.id = target.getId();
            this.location = target.getLocation();
            this.detailedAddress = target.getDetailedAddress();
            this.consignee = target.getConsignee();
            this.createTime = target.getCreateTime();
            this.phone = target.getPhone();
            this.status = target.getStatus();
        }
    }

    /**
     * Builds the request payload used when saving; the keys match the field names, and a null
     * field is still added under its key as a JSON null.
     */
    public JsonObject createJsonObject() {
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("consignee", consignee);
        object.addProperty("createTime", createTime);
        object.addProperty("location", location);
        object.addProperty("detailedAddress", detailedAddress);
        object.addProperty("phone", phone);
        object.addProperty("status", status);
        return object;
    }

    /**
     * Parts are joined with no spaces and then parsed as HTML so the label keeps its font color.
     * For example, status "2", location "A,B" and detailedAddress "C" give the label followed by
     * "ABC", while status "1" gives just "ABC".
     */
    public Spanned getDisplayAddress() {
        StringBuilder addressText = new StringBuilder();
        if (DEFAULT.equals(status)) {
            addressText.append(defaultHtmlText);
        }
        addressText.append(getLocationRemoveDivision());
        addressText.append(detailedAddress);
        return Html.fromHtml(addressText.toString());
    }

    /**
     * Required by Parcelable; it unmarshals through the Parcel constructor and sizes the arrays
     * used for typed reads.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the contract that the Parcel constructor reads back.
        dest.writeString(id);
        dest.writeString(location);
        dest.writeString(detailedAddress);
        dest.writeString(consignee);
        dest.writeString(createTime);
        dest.writeString(phone);
        dest.writeString(status);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    /**
     * replaceAll treats ADDRESS_DIVISION as a regular expression, where a comma has no special
     * meaning, so "A,B,C" becomes "ABC". A null location stays null.
     */
    public String getLocationRemoveDivision() {
        return location == null ?
                null : location.replaceAll(ADDRESS_DIVISION, "");
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Only the argument's id is checked for null. A non-Address argument falls through to Object
     * identity and so is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Two addresses are equal when their ids match; an address without an id equals only
        // itself.
        return obj instanceof Address ? (((Address)obj).getId() == null ? obj == this
                : ((Address)obj).getId().equals(this.id)) : super.equals(obj);
    }
}
