/*
 * Defines the two sides of the bind-car screen. View2 supplies the raw form values and carries out
 * screen actions. Presenter offers three user actions: query only, bind and close, or bind and
 * show violation details. BindCarActivity implements View2 and BindCarPresenter implements
 * Presenter.
 */
package com.zalnomex.yjx.car_server.bind.car;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.user.UserCar;

public interface BindCarContract {

    /**
     * Besides its own getters, the view must provide an activity context and toast/progress
     * messages, which the presenter uses for errors and progress.
     */
    interface View2 extends MvpView, ActivityContextProvider, MessageView {

        /**
         * 获取车牌号
         */
        String getPlateNumber();

        /**
         * 获取发动机号
         */
        String getEngineNumber();

        /**
         * 获取车型名称
         */
        String getCarModelName();

        /**
         * 获取车型ID
         */
        String getCarModelId();

        /**
         * 获取车型图片
         */
        String getCarModelImage();

        /**
         * 绑定车辆成功后,要关闭当前界面
         */
        void closeScreen();

        /**
         * 跳转车辆违法页面后关闭当前界面
         */
        void navigateAfterBind(UserCar userCar, boolean queryIllegalFee);

        /**
         * 绑定车辆成功后，发送刷新车辆列表广播
         */
        void sendRefreshBroadcast();
    }

    /**
     * Each action reads its input fresh from View2 when it is called.
     */
    interface Presenter extends MvpPresenter<View2> {

        void queryCar();


        /**
         * 绑定车辆
         */
        void bindCar();

        void bindCarAndShowDetails();

    }

}
