/*
 * Holds one province's name and its city list as a plain mutable bean, the top of the province,
 * city and district nesting; LoadCityListUseCase reads the province name and each city's name.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import java.util.List;

public class ProvinceModel {
	// 省的名字
	private String name;
	// 市
	private List<CityModel> cities;

	public ProvinceModel() {
		super();
	}
	public ProvinceModel(String name, List<CityModel> cities) {
		super();
		this.name = name;
		this.cities = cities;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<CityModel> getCities() {
		return cities;
	}
	public void setCities(List<CityModel> cities) {
		this.cities = cities;
	}
	@Override
	public String toString() {
		return "ProvinceModel [name=" + name + ", cityList=" + cities + "]";
	}
	
}
