/*
 * Supplies the observable for a portrait upload by passing the params' Uri to the user service's
 * loginWithUri; PortraitPresenter casts each emitted item to Account.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import rx.Observable;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.user.UserService;

public class UploadPortraitUseCase extends BasePresenter<UploadPortraitParams> {
	private UserService userRepository;

	public UploadPortraitUseCase(UserService userRepository) {
		this.userRepository = userRepository;
	}

	@Override
	protected Observable createObservable(UploadPortraitParams params) {
		return userRepository.loginWithUri(params.getUri());
	}
}
