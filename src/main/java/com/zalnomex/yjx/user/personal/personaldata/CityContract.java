/*
 * Pairs the city picker's view and presenter: loadCities fills the view through showCities with a
 * map from province name to city names, and selectCity saves one choice and ends in onCitySaved.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

import java.util.Map;

public interface CityContract {
	public interface View extends MvpView, ActivityContextProvider, MessageView {
		void showCities(Map<String, String[]> cityMap);
		void onCitySaved();
	}

	public interface Presenter extends MvpPresenter<View> {
		void selectCity(String cityName);
		void loadCities();
	}
}
