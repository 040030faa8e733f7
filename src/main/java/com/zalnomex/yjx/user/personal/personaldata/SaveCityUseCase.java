package com.zalnomex.yjx.user.personal.personaldata;

import com.zalnomex.payment.Observable;
import com.zalnomex.payment.UseCase;
import com.zalnomex.yjx.data.user.UserService;

/**
 * Saves the chosen city as the user's address.
 */
public class SaveCityUseCase extends UseCase<CityParams> {
    private UserService userRepository;

    public SaveCityUseCase(UserService userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildObservable(CityParams params) {
        return userRepository.updateAddress(params.getCityName());
    }
}
