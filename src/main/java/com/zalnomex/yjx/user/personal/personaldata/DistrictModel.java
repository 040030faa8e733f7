/*
 * Holds one district's name and postal code as a plain mutable bean, listed under a CityModel;
 * toString prints both fields.
 */
package com.zalnomex.yjx.user.personal.personaldata;

public class DistrictModel {
    // 区县名字
    private String name;
    // 邮编
    private String zipcode;

    public DistrictModel() {
        super();
    }

    /**
     * Either value may be null, and nothing here checks for it.
     */
    public DistrictModel(String name, String zipcode) {
        super();
        this.name = name;
        this.zipcode = zipcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    @Override
    public String toString() {
        return "DistrictModel [name=" + name + ", zipcode=" + zipcode + "]";
    }
}
