/*
 * Contract between the safe-card bind screen and its presenter: the presenter requests an SMS code
 * and performs the bind, then reports back through the view's two callbacks.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.card.SafeCardSMS;

public interface SafeCardBindContract {

    interface BindViewContract extends MvpView, MessageView, ActivityContextProvider {

        /**
         * Receives the result of a successful code request.
         */
        void showSmsCodeSent(SafeCardSMS sms);

        void onBindSucceeded();
    }

    interface BindPresenterContract extends MvpPresenter<BindViewContract> {

        /**
         * Takes the phone first, then the card number.
         */
        void requestSmsCode(String phone, String safeCardNumber);

        void bindSafeCard(String safeCardId, String phoneNumber, String otpSms, String licenseNumber);
    }
}
