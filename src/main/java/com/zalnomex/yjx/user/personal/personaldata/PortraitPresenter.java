/*
 * Uploads a portrait. uploadPortrait wraps the Uri in UploadPortraitParams and subscribes
 * UploadPortraitUseCase. Its result is cast to Account, and the account's header image is passed
 * to showPortrait. Errors are logged and mapped through ErrorViewMapper, and detachView
 * unsubscribes the use case.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class PortraitPresenter extends MvpBasePresenter<PortraitContract.View> implements PortraitContract.Presenter{
	private UploadPortraitUseCase uploadUseCase;

	public PortraitPresenter(UploadPortraitUseCase uploadUseCase) {
		this.uploadUseCase = uploadUseCase;
	}

	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);
		uploadUseCase.unsubscribe();
	}

	@Override
	public void uploadPortrait(Uri uri) {
		if (!isViewAttached()) return;

		UploadPortraitParams params = new UploadPortraitParams(uri);
		uploadUseCase.subscribe(new Subscriber() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Logger2.logError(e);
				if (!isViewAttached()) return;
				getView().hideProgress();
				LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
				if (config.getRetryAction()!=null) {
					config.getRetryAction().run();
				}
			}

			@Override
			public void onNext(Object o) {
				// The emitted item must be an Account; any other type throws ClassCastException
				// inside onNext.
				handleAccount((Account) o);
			}

			public void handleAccount(Account account) {
				if (!isViewAttached()) return;
				// account must be non-null, because getHeaderImage is called on it directly.
				getView().showPortrait(account.getHeaderImage());
			}
		}, params);
	}
}
