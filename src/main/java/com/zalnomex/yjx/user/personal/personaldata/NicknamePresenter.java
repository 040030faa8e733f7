/*
 * Saves a nickname. NicknameParams is validated locally, then progress is shown and
 * UpdateNicknameUseCase is subscribed. Success hides progress and calls onNicknameSaved. Failure
 * logs, hides progress and may run the error mapper's retry action. detachView unsubscribes the
 * use case so that no callback reaches a departed view.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class NicknamePresenter extends MvpBasePresenter<NicknameContract.View> implements NicknameContract.Presenter {
	private UpdateNicknameUseCase updateNicknameUseCase;

	public NicknamePresenter(UpdateNicknameUseCase updateNicknameUseCase) {
		this.updateNicknameUseCase = updateNicknameUseCase;
	}

	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);
		updateNicknameUseCase.unsubscribe();
	}

	@Override
	public void saveNickname(String nickname) {
		if(!isViewAttached()) return;
		final NicknameParams params = new NicknameParams(nickname);
		// Invalid input stops here with a toast, before any progress is shown or the use case is
		// subscribed.
		if (!params.checkInput()) {
			getView().showToast(params.getErrorStringRes());
			return;
		}
		getView().showProgress(R.string.dialog_nickname_modifying);
		// Cancels any save still running, so after two quick taps only the latest subscription
		// remains.
		updateNicknameUseCase.unsubscribe();
		updateNicknameUseCase.subscribe(new Subscriber() {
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
				if (!isViewAttached()) return;
				getView().hideProgress();
				getView().onNicknameSaved();
			}
		}, params);
	}
}
