/*
 * Collects the fields of one BestPay order as strings, some filled from server responses and the
 * rest left at fixed defaults. SignRequestThread reads most of them to build the sign request
 * body, and BestPayClient reads them again to build the payment string, so a default changed here
 * changes both requests. Nothing is validated or derived after construction; each value stays as
 * last set.
 */
package com.zalnomex.payment;

public class BestPayOrderInfo {	
	
		private String institutionCode;
		/**
		 * The defaults from here down are sent verbatim; signType is used only in the payment
		 * string, not in the sign request body.
		 */
		private String institutionType = "MERCHANT";
		private String signType = "CA";
		private String sign;
		private String service = "mobile.security.pay";
		private String merchantId;
		/**
		 * The literal text "deprecated" is sent for this field in both requests, and for
		 * backMerchantUrl only in the payment string.
		 */
		private String subMerchantId = "deprecated";
		private String backMerchantUrl = "deprecated";
		private String orderSeq;
		private String orderReqTranSeq;
		private String tradeNo;
		/**
		 * These two fields are also sent as the literal text "deprecated", in both the sign
		 * request body and the payment string.
		 */
		private String orderTime = "deprecated";
		private String orderValidityTime = "deprecated";
		private String tradeAmount;
		private String curType = "156";
		/**
		 * productId, attachAmount, busiType and accountId appear only in the payment string.
		 */
		private String productId = "04";
		/**
		 * Initialised from goodsInfo, which is still null at this point, so productDesc starts
		 * null and does not follow later changes to goodsInfo; BestPayClient sets it explicitly.
		 */
		private String productDesc = this.goodsInfo;
		/**
		 * The same applies to tradeAmount: it is null when this runs, so tradeProdNo starts null
		 * until it is set.
		 */
		private String tradeProdNo = tradeAmount;
		private String attachAmount = "0.00";
		private String goodsInfo;
		private String busiType = "04";
		private String switchAcc = "true";
		private String accountId = "";

		public String getInstitutionType() {
			return institutionType;
		}

		public void setInstitutionType(String institutionType) {
			this.institutionType = institutionType;
		}

		public String getSignType() {
			return signType;
		}

		public void setSignType(String signType) {
			this.signType = signType;
		}

		public String getService() {
			return service;
		}

		public void setService(String service) {
			this.service = service;
		}

		public String getSubMerchantId() {
			return subMerchantId;
		}

		public void setSubMerchantId(String subMerchantId) {
			this.subMerchantId = subMerchantId;
		}

		public String getBackMerchantUrl() {
			return backMerchantUrl;
		}

		public void setBackMerchantUrl(String backMerchantUrl) {
			this.backMerchantUrl = backMerchantUrl;
		}

		public String getOrderTime() {
			return orderTime;
		}

		public void setOrderTime(String orderTime) {
			this.orderTime = orderTime;
		}

		public String getOrderValidityTime() {
			return orderValidityTime;
		}

		public void setOrderValidityTime(String orderValidityTime) {
			this.orderValidityTime = orderValidityTime;
		}

		public String getCurType() {
			return curType;
		}

		public void setCurType(String curType) {
			this.curType = curType;
		}

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public String getAttachAmount() {
			return attachAmount;
		}

		public void setAttachAmount(String attachAmount) {
			this.attachAmount = attachAmount;
		}

		public String getBusiType() {
			return busiType;
		}

		public void setBusiType(String busiType) {
			this.busiType = busiType;
		}

		public String getSwitchAcc() {
			return switchAcc;
		}

		public void setSwitchAcc(String switchAcc) {
			this.switchAcc = switchAcc;
		}

		public String getAccountId() {
			return accountId;
		}

		public void setAccountId(String accountId) {
			this.accountId = accountId;
		}

		/**
		 * Sent as SUBJECT in the sign request body, whereas the payment string uses goodsInfo for
		 * SUBJECT.
		 */
		public String getProductDesc() {
			return productDesc;
		}

		public void setProductDesc(String productDesc) {
			this.productDesc = productDesc;
		}

		public String getTradeProdNo() {
			return tradeProdNo;
		}

		public void setTradeProdNo(String tradeProdNo) {
			this.tradeProdNo = tradeProdNo;
		}

	

		public String getInstitutionCode() {
			return institutionCode;
		}

		public void setInstitutionCode(String institutionCode) {
			this.institutionCode = institutionCode;
		}

		public String getSign() {
			return sign;
		}

		public void setSign(String sign) {
			this.sign = sign;
		}

		public String getMerchantId() {
			return merchantId;
		}

		public void setMerchantId(String merchantId) {
			this.merchantId = merchantId;
		}

		public String getOrderSeq() {
			return orderSeq;
		}

		public void setOrderSeq(String orderSeq) {
			this.orderSeq = orderSeq;
		}

		public String getOrderReqTranSeq() {
			return orderReqTranSeq;
		}

		public void setOrderReqTranSeq(String orderReqTranSeq) {
			this.orderReqTranSeq = orderReqTranSeq;
		}

		public String getTradeNo() {
			return tradeNo;
		}

		public void setTradeNo(String tradeNo) {
			this.tradeNo = tradeNo;
		}

		public String getTradeAmount() {
			return tradeAmount;
		}

		public void setTradeAmount(String tradeAmount) {
			this.tradeAmount = tradeAmount;
		}

		public String getGoodsInfo() {
			return goodsInfo;
		}

		/**
		 * goodsInfo feeds PRODUCTDESC in the sign request, and both PRODUCTDESC and SUBJECT in the
		 * payment string.
		 */
		public void setGoodsInfo(String goodsDesc) {
			this.goodsInfo = goodsDesc;
		}



	
}
