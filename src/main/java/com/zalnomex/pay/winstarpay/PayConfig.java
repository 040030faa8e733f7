/*
 * Holds the payment settings that other code reads through PayManager: accepted pay codes, order
 * and success URLs, an app id, the success code, two button texts, a description and its URL, and
 * a PayHandler. Instances come only from Builder.build, which fills blank values with defaults
 * before calling the private constructor. After that, any field can still be replaced through its
 * setter.
 */
package com.zalnomex.pay.winstarpay;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付配置
 *
 */
public class PayConfig {
	
	private PayHandler handler;
	
	private String retryText,successText,successUrl,
	appId,successCode, payDesc, payDescUrl;
	
	private List<String> payCodes;
	
	private String orderUrl;
	
	/**
	 * Private so that Builder.build is the only way in, and defaults are applied before every
	 * instance exists.
	 */
	private PayConfig(List<String> payCodes, String orderUrl,
			String appId, String successCode, String successUrl, 
			String successText, String retryText,
			String payDesc, String payDescUrl, PayHandler handler) {
		this.payCodes = payCodes;
		this.orderUrl = orderUrl;
		this.appId = appId;
		this.successCode = successCode;
		this.successUrl = successUrl;
		this.successText = successText;
		this.retryText = retryText;
		this.payDesc = payDesc;
		this.payDescUrl = payDescUrl;
		this.handler = handler;
	}
	
	
	public String getPayDescUrl() {
		return payDescUrl;
	}


	public void setPayDescUrl(String payDescUrl) {
		this.payDescUrl = payDescUrl;
	}


	public String getPayDesc() {
		return payDesc;
	}


	public void setPayDesc(String payDesc) {
		this.payDesc = payDesc;
	}


	/**
	 * The BestPay sign URL: PayUtil hands ServiceFactory.BESTPAY_SIGN_URL in as payDesc.
	 */
	public String getSignUrl() {
		// Returns the payDesc field itself, so setPayDesc or Builder.payDesc changes the sign URL
		// too.
		return payDesc;
	}


	public PayHandler getHandler() {
		return handler;
	}


	public void setHandler(PayHandler handler) {
		this.handler = handler;
	}


	public String getSuccessText() {
		return successText;
	}


	public void setSuccessText(String successText) {
		this.successText = successText;
	}


	public String getRetryText() {
		return retryText;
	}


	public void setRetryText(String retryText) {
		this.retryText = retryText;
	}


	public String getSuccessUrl() {
		return successUrl;
	}


	public void setSuccessUrl(String successUrl) {
		this.successUrl = successUrl;
	}


	public String getAppId() {
		return appId;
	}


	public void setAppId(String appId) {
		this.appId = appId;
	}


	public String getSuccessCode() {
		return successCode;
	}


	public void setSuccessCode(String successCode) {
		this.successCode = successCode;
	}


	public List<String> getPayCodes() {
		return payCodes;
	}


	public void setPayCodes(List<String> payCodes) {
		this.payCodes = payCodes;
	}


	public String getOrderUrl() {
		return orderUrl;
	}


	public void setOrderUrl(String orderUrl) {
		this.orderUrl = orderUrl;
	}


	/**
	 * Values are set by chained calls in any order; nothing is checked until build.
	 */
	public static class Builder {
		private List<String> payCodes;
		private String orderUrl;
		private String appId, payDesc, payDescUrl;
		private String successCode;
		private String retryText, successText, successUrl;
		/**
		 * Stays null unless resultActions supplies one; applyDefaults fills no handler, so
		 * getHandler can return null.
		 */
		private PayHandler handler = null;
		
		public Builder payCodes(List<String> payCodes) {
			this.payCodes = payCodes;
			return this;
		}
		public Builder orderUrl(String orderUrl) {
			this.orderUrl = orderUrl;
			return this;
		}
		public Builder appId(String appId) {
			this.appId = appId;
			return this;
		}
		public Builder successCode(String successCode) {
			this.successCode = successCode;
			return this;
		}
		
		public Builder payDesc(String payDesc) {
			this.payDesc = payDesc;
			return this;
		}
		public Builder payDescUrl(String payDescUrl) {
			this.payDescUrl = payDescUrl;
			return this;
		}
		/**
		 * Sets both texts and the handler together; empty texts passed here still get the defaults
		 * at build time.
		 */
		public Builder resultActions(String successText, String retryText, PayHandler handler) {
			this.successText = successText;
			this.retryText = retryText;
			this.handler = handler;
			return this;
		}
		public Builder successUrl(String successUrl) {
			this.successUrl = successUrl;
			return this;
		}
		
		/**
		 * Only fields left null or empty are replaced. payDesc, payDescUrl and handler get no
		 * default.
		 */
		private void applyDefaults(){
			// A null or zero-size list becomes five codes in the order 991, 992, 999, 993, 995,
			// with 994 left out. A caller's non-empty list is stored as the same object, so later
			// changes to it show through the config.
			if(payCodes==null||payCodes.size()==0){
				payCodes = new ArrayList<String>();
				payCodes.add(PayConstants.CODE_991);
				payCodes.add(PayConstants.CODE_992);
				payCodes.add(PayConstants.CODE_999);
				payCodes.add(PayConstants.CODE_993);
				payCodes.add(PayConstants.CODE_995);
			}
			// TextUtils.isEmpty treats null and "" alike, so passing "" also selects
			// PayConstants.PAY_ORDER_URL.
			if(TextUtils.isEmpty(orderUrl)){
				orderUrl = PayConstants.PAY_ORDER_URL;
			}
			if(TextUtils.isEmpty(appId)){
				appId = PayConstants.WX_APP_ID;
			}
			if(TextUtils.isEmpty(successCode)){
				successCode = PayConstants.SUCCESS_CODE;
			}
			if(TextUtils.isEmpty(successText)){
				successText = "支付完成";
			}
			if(TextUtils.isEmpty(retryText)){
				retryText = "再次支付";
			}
			if(TextUtils.isEmpty(successUrl)){
				successUrl = PayConstants.PAY_SUCCESS_URL;
			}
		}
		
		public PayConfig build() {
			// This changes the builder's own fields, so a second build on the same builder sees
			// the defaults already in place.
			applyDefaults();
			return new PayConfig(
					payCodes,
					orderUrl,
					appId,
					successCode,
					successUrl,
					successText,
					retryText,
					payDesc,
					payDescUrl,
					handler
			);
		}
	}
	

}
