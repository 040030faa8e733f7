/*
 * Parcelable view model for a coupon, built from the Coupon data object by from(). The server's
 * state string is mapped to an int: "normal" becomes unused, "used" becomes used, and anything
 * else becomes expired. The begin and end times are joined into one formatted validity range. If
 * any step of the conversion throws, the exception is logged and a placeholder coupon is returned
 * instead.
 */
package com.zalnomex.yjx.user.coupon.v2_2_3;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.data.user.Coupon;
import com.zalnomex.yjx.util.FormatUtil;

import io.realm.internal.Keep;

@Keep
public class NewCoupon implements Parcelable {
    //有效
    public static final int STATE_UNUSED = 0;
    /**
     * These strings are compared in getCouponState by exact, case-sensitive equals.
     */
    public static final String STATE_UNUSED_STR = "normal";

    //无效 or 已使用
    public static final int STATE_USED = 1;
    public static final String STATE_USED_STR = "used";    //已使用

    //过期
    public static final int STATE_INVALID = 2;
    public static final String STATE_INVALID_STR = "expired"; //过期

    public static final int CATEGORY_OIL = 1;   //油卡优惠券
    public static final int CATEGORY_INSPECTION = 2;    //车辆年检优惠券

    private String desc;    //优惠券描述

    private int state;      //优惠券状态：未使用（有效），已使用（无效），已过期（无效）

    private String id;      //优惠券Id

    private double price;       //优惠券面值

    private String type;    //优惠券类型

    private String aging;   //优惠券有效期

    private String rule;    //优惠券简述

    private String categoryId;  //优惠券种类

    /**
     * Both paths return an object, so callers never get null; a null source or a null state throws
     * inside the try and yields the placeholder. categoryId is left unset here.
     */
    public static final NewCoupon from(Coupon coupon) {
        NewCoupon newCoupon = null;
        try {
            newCoupon = new NewCoupon();
            newCoupon.setState(getCouponState(coupon));
            newCoupon.setAging(FormatUtil
                    .formatDateRange(coupon.getBeginTime(), coupon.getEndTime()));
            newCoupon.setId(coupon.getId());
            newCoupon.setRule(coupon.getTitle());
            newCoupon.setType(coupon.getType());
            newCoupon.setPrice(coupon.getAmount());
            newCoupon.setDesc(coupon.getSubTitle());
        } catch (Exception e) {
            Logger2.logError("=== " + e.getMessage());
            newCoupon = getDefaultCoupon();
        }
        return newCoupon;
    }

    private static final int getCouponState(Coupon coupon) {
        int state = NewCoupon.STATE_INVALID;    //过期
        // equals is called on the source string, so a null state throws here, and from() catches
        // that.
        if (coupon.getState().equals(NewCoupon.STATE_UNUSED_STR)) {     //有效
            state = NewCoupon.STATE_UNUSED;
        } else if (coupon.getState().equals(NewCoupon.STATE_USED_STR)) { //已使用
           state = NewCoupon.STATE_USED;
        }
        return state;   //其余状态均视为过期
    }

    /**
     * Placeholder for a coupon that failed to convert: empty strings, price 0 and the used state,
     * so state filtering puts it in the used group rather than among the usable coupons.
     */
    private static final NewCoupon getDefaultCoupon() {
        NewCoupon coupon = new NewCoupon();
        coupon.setType("未知");
        coupon.setPrice(0);
        coupon.setId("");
        coupon.setAging("");
        coupon.setRule("");
        coupon.setState(NewCoupon.STATE_USED);
        coupon.setDesc("");
        return coupon;
    }

    public NewCoupon() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getPrice() {
        return price;
    }

    /**
     * An int overload alongside setPrice(double); both store into the same double field.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAging() {
        return aging;
    }

    public void setAging(String aging) {
        this.aging = aging;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String toString() {
        return "NewCoupon{" +
                "desc='" + desc + '\'' +
                ", state=" + state +
                ", id='" + id + '\'' +
                ", price=" + price +
                ", type='" + type + '\'' +
                ", aging='" + aging + '\'' +
                ", rule='" + rule + '\'' +
                ", categoryId='" + categoryId + '\'' +
                '}';
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in NewCoupon(Parcel): desc, state, id, price,
        // type, aging, rule, categoryId, because the parcel carries values only, not field names.
        dest.writeString(this.desc);
        dest.writeInt(this.state);
        dest.writeString(this.id);
        dest.writeDouble(this.price);
        dest.writeString(this.type);
        dest.writeString(this.aging);
        dest.writeString(this.rule);
        dest.writeString(this.categoryId);
    }

    protected NewCoupon(Parcel in) {
        this.desc = in.readString();
        this.state = in.readInt();
        this.id = in.readString();
        this.price = in.readDouble();
        this.type = in.readString();
        this.aging = in.readString();
        this.rule = in.readString();
        this.categoryId = in.readString();
    }

    /**
     * Used to rebuild coupons from intent extras, as NewCouponActivity does for the preselected
     * coupon and the returned coupon.
     */
    public static final Creator<NewCoupon> CREATOR = new Creator<NewCoupon>() {
        @Override
        public NewCoupon createFromParcel(Parcel source) {
            return new NewCoupon(source);
        }

        @Override
        public NewCoupon[] newArray(int size) {
            return new NewCoupon[size];
        }
    };
}
