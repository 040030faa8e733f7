/*
 * Defines the view and presenter pair for the driver license detail screen: the view supplies
 * name, certificate number and archive number as text, and shows the DriverLicense that comes back
 * after submitQuery.
 */
package com.zalnomex.yjx.car_server.bind.driver_license;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.card.DriverLicense;

public interface DriverLicenseDetailContract {

  public interface View extends MvpView, ActivityContextProvider, MessageView {

    String getName();

    String getCertificateNumber();

    String getArchiveNumber();

    void showDriverLicense(DriverLicense detail);
  }

  public interface Presenter extends MvpPresenter<View> {

    void submitQuery();
  }
}
