/*
 * Holds one city's name and its district list as a plain mutable bean, nested inside a
 * ProvinceModel; LoadCityListUseCase reads only each city's name.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import java.util.List;

public class CityModel {
	// 城市名字
	private String name;
	// 区县
	private List<DistrictModel> districts;

	public CityModel() {
		super();
	}
	public CityModel(String name, List<DistrictModel> districts) {
		super();
		this.name = name;
		this.districts = districts;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<DistrictModel> getDistricts() {
		return districts;
	}
	public void setDistricts(List<DistrictModel> districts) {
		this.districts = districts;
	}
	@Override
	public String toString() {
		// The district list is printed under the label districtList, not under the field's own
		// name.
		return "CityModel [name=" + name + ", districtList=" + districts + "]";
	}
	
}
