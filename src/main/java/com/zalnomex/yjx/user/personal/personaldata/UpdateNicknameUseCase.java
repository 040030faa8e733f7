/*
 * Supplies the observable that sends the NicknameParams nickname to the user service's
 * updateNickName; NicknamePresenter validates the params before subscribing.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import rx.Observable;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.user.UserService;

public class UpdateNicknameUseCase extends BasePresenter<NicknameParams> {
	private UserService userRepository;

	public UpdateNicknameUseCase(UserService userRepository) {
		this.userRepository = userRepository;
	}

	@Override
	protected Observable createObservable(NicknameParams params) {
		return userRepository.updateNickName(params.getNickname());
	}
}
