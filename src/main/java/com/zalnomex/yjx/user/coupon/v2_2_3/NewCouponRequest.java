/*
 * Carries a coupon query: a type, a keyword and paging numbers. It can travel as a Parcelable and
 * serves as the BasePresenter.InputValidator that the coupon presenter loads with.
 * NewCouponDataSource reads only the type to choose between the all-coupons call and the
 * usable-coupons call, and the second call receives the whole request.
 */
package com.zalnomex.yjx.user.coupon.v2_2_3;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnomex.payment.BasePresenter;

public class NewCouponRequest implements Parcelable, BasePresenter.InputValidator {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_USED = 1;
    public static final int TYPE_UNUSED = 1;
    public static final int TYPE_EXPIRED = 2;

    /**
     * All fields zero and keyword empty; type 0 is TYPE_ALL, which sends NewCouponDataSource down
     * the getNewCoupons branch.
     */
    public static NewCouponRequest createEmpty() {
        return new NewCouponRequest(0, "", 0, 0);
    }

    private int type;
    /**
     * May be empty, as createEmpty sets it; Parcel.writeString also carries null.
     */
    private String keyword;
    private int page;
    private int pageSize;


    public NewCouponRequest(int type, String keyword, int page, int pageSize) {
        this.type = type;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
    }

    /**
     * Every request passes validation, so this object never blocks a load.
     */
    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        // Zero is never a valid Android resource id, so no error message is attached.
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly. Reading in any other order
        // would mix up the ints and the string.
        dest.writeInt(this.type);
        dest.writeString(this.keyword);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
    }

    /**
     * Reads in the same type, keyword, page, pageSize order that writeToParcel writes.
     */
    protected NewCouponRequest(Parcel in) {
        this.type = in.readInt();
        this.keyword = in.readString();
        this.page = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Android looks up CREATOR by name to rebuild the request from a Parcel, for example from
     * Intent extras or a saved Bundle.
     */
    public static final Parcelable.Creator<NewCouponRequest> CREATOR = new Parcelable.Creator<NewCouponRequest>() {
        @Override
        public NewCouponRequest createFromParcel(Parcel source) {
            return new NewCouponRequest(source);
        }

        @Override
        public NewCouponRequest[] newArray(int size) {
            return new NewCouponRequest[size];
        }
    };
}
