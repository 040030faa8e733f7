/*
 * Defines the view and presenter pair for the driver license query screen; the view provides
 * archive number, certificate number and name, and receives the DriverLicense that is found.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.card.DriverLicense;

public interface DriverLicenseQueryContract {
  interface View extends MvpView, ActivityContextProvider, MessageView {

    String getArchiveNumber();

    String getCertificateNumber();

    String getName();

    void showDriverLicense(DriverLicense detail);
  }

  interface Presenter extends MvpPresenter<View> {

    void submitQuery();
  }
}
