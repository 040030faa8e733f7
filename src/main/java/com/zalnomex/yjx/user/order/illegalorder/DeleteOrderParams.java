/*
 * Holds the serial number of an order to delete for DeleteOrderUseCase; as an input validator it
 * accepts every value, null included, and reports zero as its error resource.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import com.zalnomex.payment.BasePresenter;

public class DeleteOrderParams implements BasePresenter.InputValidator {
	private String serialNumber;
	public DeleteOrderParams(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	@Override
	public boolean checkInput() {
		return true;
	}

	@Override
	public int getErrorStringRes() {
		return 0;
	}
}
