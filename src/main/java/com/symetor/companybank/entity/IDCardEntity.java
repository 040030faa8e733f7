package com.symetor.companybank.entity;

/**
 * A scanned ID card (both sides), handed to the page as JSON.
 */
public class IDCardEntity {
    public String cardName;
    public String cardDate;
    public String cardYear;
    public String cardMonth;
    public String cardDay;
    public String cardSex;
    public String cardNation;
    public String cardAddress;
    public String cardID;
    public String cardImage;
    public String cardAuthority;
    public String cardValidity;
}
