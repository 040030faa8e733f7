/*
 * Pairs the portrait screen's view and presenter: uploadPortrait sends an image Uri, and
 * showPortrait receives the image URL string read from the returned account.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

public interface PortraitContract {
	public interface View extends MvpView, ActivityContextProvider, MessageView{
		void showPortrait(String url);
	}

	public interface Presenter extends MvpPresenter<View> {
		/**
		 * 上传头像
		 * @param uri
		 */
		void uploadPortrait(Uri uri);
	}
}
