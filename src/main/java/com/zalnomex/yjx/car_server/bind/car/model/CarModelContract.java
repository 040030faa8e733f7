/*
 * Declares the car-model screen's contracts: a presenter for a view that shows a list of CarModel,
 * and click callbacks for a series and a car model.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.car_server.CarModel;
import com.zalnomex.yjx.data.car_server.Series;

import java.util.List;

public interface CarModelContract {

    interface OnSeriesClickListener {
        void onSeriesClick(Series series);
    }

    interface OnCarModelClickListener {
        void onCarModelClick(CarModel carModel);
    }




    interface CarModelPresenter extends LcePresenter<CarModelView> {

    }

    /**
     * The view also takes series clicks; getSeriesId is read on each load and placed in the
     * request's brandId field.
     */
    interface CarModelView extends MvpLceView<List<CarModel>>,ActivityContextProvider ,MessageView,OnSeriesClickListener  {

        String getSeriesId();
    }
}
