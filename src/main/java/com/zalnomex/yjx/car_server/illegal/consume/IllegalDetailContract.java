/*
 * Contract between the violation detail screen and its presenter. The view displays the detail
 * fields, supplies the id, license data and pay type the presenter needs, and opens the payment
 * page. The presenter loads the details and submits the payment.
 */
package com.zalnomex.yjx.car_server.illegal.consume;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

public interface IllegalDetailContract {
    interface IllegalDetailView extends MvpView, ActivityContextProvider, MessageView {

        void showLeeFee(int fee);

        void showPenaltyAmount(int amount);

        void showDockPoints(int dockPoints);

        void showPlace(String place);

        void showAction(String action);

        int getPayType();

        String getIllegalId();

        void showTitle(String title);

        String getLicenseType();

        String getLicenseNumber();

        void openPayPage(String formStr);
    }

    interface IllegalDetailPresenter extends MvpPresenter<IllegalDetailView> {
        void loadDetail();
        void submitPayment();
    }
}
