/*
 * Carries the city name that SaveCityUseCase passes to updateAddress; for every input its
 * validator methods return false and a zero error resource.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import com.zalnomex.payment.BasePresenter;

public class CityParams implements BasePresenter.InputValidator {
	private String cityName;

	public CityParams(String cityName) {
		this.cityName = cityName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	@Override
	public int getErrorStringRes() {
		return 0;
	}

	@Override
	public boolean checkInput() {
		return false;
	}
}
