/*
 * Declares the series screen's contracts: a presenter for a view that lists Series, and a callback
 * for brand clicks.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.car_server.Brand;
import com.zalnomex.yjx.data.car_server.Series;

import java.util.List;

public interface SeriesContract {


    interface SeriesPresenter extends LcePresenter<SeriesView> {

    }

    interface OnBrandClickListener {
        void onBrandClick(Brand brand);
    }

    /**
     * The view can also refresh brands; getBrandId is read on each load by SeriesPresenterImpl and
     * stored as the request's series id.
     */
    interface SeriesView extends MvpLceView<List<Series>>, ActivityContextProvider, MessageView, BrandContract.BrandRefresher, OnBrandClickListener {
        String getBrandId();
    }
}
