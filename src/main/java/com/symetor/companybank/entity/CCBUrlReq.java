package com.symetor.companybank.entity;

/**
 * Asks the bank service for its page address for one user.
 */
public class CCBUrlReq {
    public String userId;

    public CCBUrlReq(String userId) {
        this.userId = userId;
    }
}
