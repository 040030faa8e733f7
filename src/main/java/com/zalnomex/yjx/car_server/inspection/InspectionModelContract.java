/*
 * Pairs a view that supplies an InspectionModel through getModel and can show text messages with a
 * presenter whose only added action is loadInspection.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.car_server.InspectionModel;

public interface InspectionModelContract {

    interface View2 extends MvpView, ActivityContextProvider, MessageView {
        void showMessage(String msg);

        InspectionModel getModel();
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadInspection();
    }
}
