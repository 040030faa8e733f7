/*
 * Mosby MVP contract for the inspection form screen: the view shows partners, the user's cars, an
 * illegals result or an empty state, and supplies the plate number and the form model; the
 * presenter loads cars and partners and queries illegals.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.car_server.InspectionModel;
import com.zalnomex.yjx.data.car_server.InspectionPartner;
import com.zalnomex.yjx.data.user.UserCar;

import java.util.ArrayList;
import java.util.List;

public interface InspectionContract {

    interface View2 extends MvpView,
            ActivityContextProvider, MessageView {
        void showEmptyState();

        /**
         * Takes an ArrayList rather than a List, so callers must hold or convert to that type.
         */
        void showPartners(ArrayList<InspectionPartner> partners);

        void showCars(List<UserCar> cars);

        void showIllegalResult();

        String getPlateNumber();

        InspectionModel getModel();
    }

    interface Presenter extends MvpPresenter<View2> {
        void queryIllegals();

        void loadPartners();

        void loadCars();
    }

}
