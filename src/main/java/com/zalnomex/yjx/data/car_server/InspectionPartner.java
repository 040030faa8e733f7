package com.zalnomex.yjx.data.car_server;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

/**
 * An inspection station that takes orders. Parcelable so the list can be handed to the choose
 * screen as an ArrayList extra.
 */
@Keep
public class InspectionPartner implements Parcelable {

    private String id;
    private String name;
    private String address;
    private double price;

    public InspectionPartner() {
    }

    protected InspectionPartner(Parcel in) {
        id = in.readString();
        name = in.readString();
        address = in.readString();
        price = in.readDouble();
    }

    public static final Creator<InspectionPartner> CREATOR = new Creator<InspectionPartner>() {
        @Override
        public InspectionPartner createFromParcel(Parcel in) {
            return new InspectionPartner(in);
        }

        @Override
        public InspectionPartner[] newArray(int size) {
            return new InspectionPartner[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The station's inspection fee. */
    public double getPrice() {
        return price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(price);
    }
}
