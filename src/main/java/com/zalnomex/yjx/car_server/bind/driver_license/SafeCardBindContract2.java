/*
 * Defines the view and presenter for the safe card bind flow. bindSafeCard loads bind info and may
 * lead to navigateToLicenseVerify, while submitDriverLicense sends the view's safe card id and
 * license number and ends in showBindSuccess.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.card.SafeCardBindInfo;

public interface SafeCardBindContract2 {

  public interface View2 extends MvpView, ActivityContextProvider, MessageView {

    void navigateToLicenseVerify(SafeCardBindInfo info);

    void openBindSafeCard();

    String getLicenseNumber();

    String getSafeCardId();

    void showBindSuccess();
  }

  public interface Presenter extends MvpPresenter<View2> {

    void bindSafeCard();

    void submitDriverLicense();
  }
}
