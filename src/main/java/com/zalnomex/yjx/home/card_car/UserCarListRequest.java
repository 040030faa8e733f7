/*
 * Turns a RefreshInput into the user service's car list observable, passing on whether a forced
 * refresh is wanted.
 */
package com.zalnomex.yjx.home.card_car;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.UserService;

public class UserCarListRequest extends BasePresenter<RefreshInput> {
    private UserService userCarRepository;

    public UserCarListRequest(UserService userCarRepository) {
        this.userCarRepository = userCarRepository;
    }

    @Override
    protected Observable createObservable(RefreshInput refreshInput) {
        return userCarRepository.getUserCars(refreshInput.isForceRefresh());
    }
}
