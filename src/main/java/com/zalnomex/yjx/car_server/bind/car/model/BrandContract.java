/*
 * Groups the brand screen's contracts: a presenter tied to a brand view, a refresh hook, and a
 * view that shows a loaded list of Brand and can show messages.
 */
package com.zalnomex.yjx.car_server.bind.car.model;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.car_server.Brand;

import java.util.List;

public interface BrandContract {


    interface BrandPresenter extends LcePresenter<BrandView> {

    }

    interface BrandRefresher {
        void refresh2();
    }

    interface BrandView extends MvpLceView<List<Brand>>,ActivityContextProvider ,MessageView  {}
}
