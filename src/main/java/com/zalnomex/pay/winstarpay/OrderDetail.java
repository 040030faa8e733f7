/*
 * Mutable bean holding one record's id, name, type, content, remark, a numeric isUse value, a long
 * creation time and a message key; it has only getters and setters, with no checks or defaults.
 */
package com.zalnomex.pay.winstarpay;

/**
 * 订单详情
 *
 */
public class OrderDetail {
	private String id;
	private String name;
	private String type;
	private String content;
	/**
	 * An int rather than a boolean, so any number can be stored; this class gives no meaning to
	 * particular values.
	 */
	private int isUse;
	private String remark;
	private long createDate;
	private String messageKey;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getIsUse() {
		return isUse;
	}

	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public String getMessageKey() {
		return messageKey;
	}

	public void setMessageKey(String messageKey) {
		this.messageKey = messageKey;
	}

}
