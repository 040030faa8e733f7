package com.zalnomex.yjx.user.personal.personaldata;

import com.zalnomex.payment.Observable;
import com.zalnomex.payment.UseCase;
import com.zalnomex.yjx.data.user.UserService;

/**
 * Sends the numeric sex code to the user service.
 */
public class UpdateSexUseCase extends UseCase<SexParams> {
    private UserService userRepository;

    public UpdateSexUseCase(UserService userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildObservable(SexParams params) {
        // The code is passed through unchanged; its meaning is set by the service.
        return userRepository.updateSex(params.getSex());
    }
}
