/*
 * Pairs the nickname editor's view and presenter: saveNickname validates and submits a new
 * nickname, and the view learns through onNicknameSaved once the update succeeds.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

public interface NicknameContract {
	public interface View extends MvpView, ActivityContextProvider, MessageView {
		void onNicknameSaved();
	}

	public interface Presenter extends MvpPresenter<View> {
		void saveNickname(String nickname);
	}
}
