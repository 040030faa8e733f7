/*
 * Declares the list screen's contract. The view builds the load request and shows records, summary
 * data and driver licence prompts. The presenter loads pages and takes a base request model.
 */
package com.zalnomex.yjx.car_server.illegal;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.car_server.CarIllegal;
import com.zalnomex.yjx.data.card.DriverLicense;
import com.zalnomex.yjx.home.card_car.CarIllegalSituations;

import java.util.List;

/**
 * 车辆违章列表contract
 */

public interface CarIllegalListContract {

    interface CarIllegalListView extends ActivityContextProvider
            , MessageView, LceView<List<CarIllegal>> {
        /**
         * The fragment returns a plate-only or a plate-and-engine request, depending on whether an
         * engine number is set.
         */
        BasePresenter.InputValidator createLoadRequest();

        void showDriverLicenseDialog(DriverLicense driverLicense);

        void showCarIllegalSituations(CarIllegalSituations situations);

        void openDriverLicenseCertify(DriverLicense driverLicense);
    }

    interface CarIllegalListPresenter extends LcePresenter<CarIllegalListView> {
        void showIllegalList(List<CarIllegal> list);

        void loadFirstPage();

        void loadWithRequest(BasePresenter presenter);
    }
}
