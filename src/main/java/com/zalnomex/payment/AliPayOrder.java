/*
 * Holds the single Alipay order string taken from the order response.
 */
package com.zalnomex.payment;

public class AliPayOrder{

	private String aliPayStr;
	
	public String getAliPayStr() {
		return aliPayStr;
	}

	public void setAliPayStr(String aliPayStr) {
		this.aliPayStr = aliPayStr;
	}


	
}
