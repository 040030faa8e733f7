/*
 * Pairs the personal-info screen's view and presenter: the presenter loads the account and changes
 * sex, and the view receives the account through showAccount and hears of a successful change
 * through onSexUpdated.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.user.Account;

public interface AccountContract {
	public interface View extends MvpView, ActivityContextProvider, MessageView{
		void showAccount(Account account);
		void onSexUpdated();
	}

	public interface Presenter extends MvpPresenter<View> {
		void loadAccount();
		void updateSex(int sex);
	}
}
