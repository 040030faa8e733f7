package com.zalnomex.yjx.user.personal.personaldata;

import com.zalnomex.payment.Observable;
import com.zalnomex.payment.UseCase;
import com.zalnomex.yjx.data.user.UserService;

/**
 * Sends a validated nickname to the user service.
 */
public class UpdateNicknameUseCase extends UseCase<NicknameParams> {
	private UserService userRepository;

	public UpdateNicknameUseCase(UserService userRepository) {
		this.userRepository = userRepository;
	}

	@Override
	protected Observable buildObservable(NicknameParams params) {
		// Validation happens in the presenter before subscribe; nothing is checked here.
		return userRepository.updateNickName(params.getNickname());
	}
}
