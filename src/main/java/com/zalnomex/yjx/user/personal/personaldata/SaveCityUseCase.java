/*
 * Supplies the observable that saves the chosen city by passing the CityParams name to the user
 * service's updateAddress; CityPresenter runs it through subscribe with a CityParams.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import rx.Observable;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.user.UserService;

public class SaveCityUseCase extends BasePresenter<CityParams> {
    private UserService userRepository;

    public SaveCityUseCase(UserService userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable(CityParams params) {
        return userRepository.updateAddress(params.getCityName());
    }
}
