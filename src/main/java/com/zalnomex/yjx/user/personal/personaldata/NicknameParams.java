/*
 * Validates and carries a new nickname for UpdateNicknameUseCase.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.text.TextUtils;

import com.zalnomex.payment.R;
import com.zalnomex.payment.BasePresenter;

public class NicknameParams implements BasePresenter.InputValidator {
	/**
	 * Only checkInput sets this, so it reads zero until a check fails.
	 */
	private int errorStringRes;
	private String nickname;

	public NicknameParams(String nickname) {
		this.nickname = nickname;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	@Override
	public boolean checkInput() {
		boolean pass = false;

		// The checks run in order: a null or empty name is reported first, then length, so a
		// 10-character name passes and an 11-character name fails; length counts UTF-16 units.
		if (TextUtils.isEmpty(nickname)) {
			errorStringRes = R.string.tip_nickname_null;
		} else if (nickname.length() > 10) {
			errorStringRes = R.string.tip_nickname_size;
		} else {
			pass = true;
		}

		return pass;
	}

	@Override
	public int getErrorStringRes() {
		return errorStringRes;
	}
}
