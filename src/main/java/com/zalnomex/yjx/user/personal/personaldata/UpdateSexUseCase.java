/*
 * Supplies the observable that sends the SexParams int value to the user service's updateSex;
 * PersonalInfoPresenter subscribes it with the params after unsubscribing any earlier run.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import rx.Observable;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.user.UserService;

public class UpdateSexUseCase extends BasePresenter<SexParams> {
    private UserService userRepository;

    public UpdateSexUseCase(UserService userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable(SexParams params) {
        return userRepository.updateSex(params.getSex());
    }
}
