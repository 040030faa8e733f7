/*
 * Carries the image Uri for UploadPortraitUseCase; whatever the Uri, its validator methods return
 * false and a zero error resource, and PortraitPresenter does not call them.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.net.Uri;

import com.zalnomex.payment.BasePresenter;

public class UploadPortraitParams implements BasePresenter.InputValidator {
	private Uri uri;

	public UploadPortraitParams(Uri uri) {
		this.uri = uri;
	}

	public Uri getUri() {
		return uri;
	}

	public void setUri(Uri uri) {
		this.uri = uri;
	}

	@Override
	public int getErrorStringRes() {
		return 0;
	}

	@Override
	public boolean checkInput() {
		return false;
	}
}
