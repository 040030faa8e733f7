/*
 * Backs the personal-info screen with two flows. loadAccount shows progress and subscribes
 * AccountLoader, passing each non-null Account to showAccount. updateSex wraps the value in
 * SexParams and subscribes UpdateSexUseCase, ending in onSexUpdated. Each flow unsubscribes its
 * previous run before starting again, every callback rechecks view attachment, and detachView
 * unsubscribes both sources.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.user.personal.AccountLoader;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class PersonalInfoPresenter extends MvpBasePresenter<AccountContract.View> implements AccountContract.Presenter {
	private AccountLoader personalRepository;
	private UpdateSexUseCase updateSexUseCase;

	public PersonalInfoPresenter(AccountLoader personalRepository, UpdateSexUseCase updateSexUseCase) {
		this.personalRepository = personalRepository;
		this.updateSexUseCase = updateSexUseCase;
	}

	@Override
	public void detachView(boolean retainInstance) {
		super.detachView(retainInstance);
		personalRepository.unsubscribe();
		updateSexUseCase.unsubscribe();
	}

	@Override
	public void loadAccount() {
		if (!isViewAttached()) return;
		getView().showProgress(R.string.load_userInfo);
		// Dropping the earlier subscription leaves only the latest load able to reach the view.
		personalRepository.unsubscribe();
		personalRepository.subscribe(new Subscriber() {
			@Override
			public void onNext(Object o) {
				handleAccount((Account) o);
			}

			@Override
			public void onCompleted() {
				//nothing
			}

			@Override
			public void onError(Throwable e) {
				Logger2.logError(e);
				if (!isViewAttached()) return;
				getView().hideProgress();
				// The mapper builds an error config from the exception and the activity context,
				// and any retry action it carries runs immediately.
				LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
				if (config.getRetryAction() != null) {
					config.getRetryAction().run();
				}
			}

			public void handleAccount(Account account) {
				// A null account is ignored and the current display is left unchanged.
				if (!isViewAttached() || account == null) return;
				getView().showAccount(account);
			}
		}, null);
	}

	@Override
	public void updateSex(int sex) {
		if (!isViewAttached()) return;
		// SexParams accepts every value, so the int is forwarded as given and no range is checked
		// here.
		final SexParams params = new SexParams(sex);
		getView().showProgress(R.string.dialog_modify_sex);
		updateSexUseCase.unsubscribe();
		updateSexUseCase.subscribe(new Subscriber() {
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
				getView().onSexUpdated();
			}
		}, params);
	}
}
