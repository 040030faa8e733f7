/*
 * Holds one of the user's vehicles as the car-list endpoint returns it. It is stored as a Realm
 * object and passed between Android components as a Parcelable. Besides plain accessors, it splits
 * the plate number into a two-character prefix and the remainder. The parcel constructor and
 * writeToParcel must handle all fourteen fields in exactly the same order and types, because a
 * Parcel carries no field names.
 */
package com.zalnomex.yjx.data.user;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.internal.Keep;

/**
 * 用户车友
 */
@Keep
public class UserCar extends RealmObject implements Parcelable {

    /**
     * 未认证
     */
    public static final int UN_AUTHENTICATION = 1;

    /**
     * 已认证
     */
    public static final int AUTHENTICATION = 2;


    /**
     * 获取车牌前两位
     */
    public String getCarVest() {
        // Returns null, not an empty string, when the plate is null, empty or one character long.
        // For the 7-character plate "AB12345" it returns "AB". The plate is read through
        // getPlateNumber() up to three times instead of through the field.
        return !TextUtils.isEmpty(getPlateNumber()) && getPlateNumber().length() >= 2 ? getPlateNumber().substring(0, 2) : null;
    }

    /**
     * 获取车牌前两位之后的部分
     */
    public String getCarCode() {
        // Uses the same guard as getCarVest, so the two either both return null or together
        // rebuild the whole plate. "AB12345" gives "12345", and a plate of exactly two characters
        // gives an empty string.
        return !TextUtils.isEmpty(getPlateNumber()) && getPlateNumber().length() >= 2 ? getPlateNumber().substring(2) : null;
    }


    /**
     * ID
     */
    private String id;

    /**
     * 所属用户ID
     */
    private String userId;

    /**
     * 档案编号
     */
    private String archiveNumber;

    /**
     * 车架号后6位
     */
    private String engineNumber;

    /**
     * 车牌号
     */
    private String plateNumber;

    /**
     * 微信openid
     */
    private String publicOpenid;

    /**
     * 认证状态  1.未认证  2.认证
     */
    private int status;

    /**
     * 更新时间(毫秒)
     */
    private long updateTime;

    /**
     * 创建时间(毫秒)
     */
    private long createTime;

    /**
     * 品牌图片ID
     */
    private String imageId;

    /**
     * 品牌名
     */
    private String brand;

    /**
     * 品牌名图片
     */
    private String brandImageUrl;

    /**
     * 平台报价
     */
    private String quote;

    /**
     * 年检到日
     */
    private long annualRerificationDate;


    /**
     * Realm requires a public no-argument constructor on model classes.
     */
    public UserCar() {
    }

    /**
     * Reads in the exact order writeToParcel writes: six strings, status as an int, two longs,
     * four strings, then the inspection date as a long. Reordering one side without the other
     * shifts and corrupts every later field.
     */
    protected UserCar(Parcel in) {
        id = in.readString();
        userId = in.readString();
        archiveNumber = in.readString();
        engineNumber = in.readString();
        plateNumber = in.readString();
        publicOpenid = in.readString();
        status = in.readInt();
        updateTime = in.readLong();
        createTime = in.readLong();
        imageId = in.readString();
        brand = in.readString();
        brandImageUrl = in.readString();
        quote = in.readString();
        annualRerificationDate = in.readLong();
    }

    /**
     * Parcelable requires this static CREATOR. It rebuilds instances through the parcel
     * constructor and allocates arrays when a parcelled array or list is read.
     */
    public static final Creator<UserCar> CREATOR = new Creator<UserCar>() {
        @Override
        public UserCar createFromParcel(Parcel in) {
            return new UserCar(in);
        }

        @Override
        public UserCar[] newArray(int size) {
            return new UserCar[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getArchiveNumber() {
        return archiveNumber;
    }

    public void setArchiveNumber(String archiveNumber) {
        this.archiveNumber = archiveNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getPublicOpenid() {
        return publicOpenid;
    }

    public void setPublicOpenid(String publicOpenid) {
        this.publicOpenid = publicOpenid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public long getAnnualRerificationDate() {
        return annualRerificationDate;
    }

    public void setAnnualRerificationDate(long annualRerificationDate) {
        this.annualRerificationDate = annualRerificationDate;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public void setBrandImageUrl(String brandImageUrl) {
        this.brandImageUrl = brandImageUrl;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the parcel constructor field for field; flags is not used.
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(archiveNumber);
        dest.writeString(engineNumber);
        dest.writeString(plateNumber);
        dest.writeString(publicOpenid);
        dest.writeInt(status);
        dest.writeLong(updateTime);
        dest.writeLong(createTime);
        dest.writeString(imageId);
        dest.writeString(brand);
        dest.writeString(brandImageUrl);
        dest.writeString(quote);
        dest.writeLong(annualRerificationDate);
    }
}
