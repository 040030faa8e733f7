package com.symetor.companybank.entity;

/**
 * A scanned bank card, handed to the page as JSON.
 */
public class BankEntity {
    public String bankcardNumber;
    public String bankcardBankName;
    public String bankcardBandIdentificationNumber;
    public String bankcardCardName;
    public String bankcardCardType;
}
