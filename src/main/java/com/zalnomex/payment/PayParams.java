/*
 * Mutable holder for one payment's app id, order number, amount, subject, notify URL and sign, all
 * kept as strings that are stored and returned without validation or conversion.
 */
package com.zalnomex.payment;

public class PayParams {
	private String appId;
	private String orderNo;
	private String amount;
	private String subject;
	private String notifyUrl;
	private String sign;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getAmount() {
		return amount;
	}

	/**
	 * The amount stays a string, so its number format is whatever the caller passes.
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
	
}
