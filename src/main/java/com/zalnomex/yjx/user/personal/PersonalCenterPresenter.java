/*
 * Fetches the user's account through AccountLoader while a view is attached and passes each
 * emitted Account to the view's showAccount; errors are only logged.
 */
package com.zalnomex.yjx.user.personal;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.home.card_car.UserCarListRequest;

public class PersonalCenterPresenter extends MvpBasePresenter<PersonalCenterContract.View>
        implements PersonalCenterContract.Presenter {

    /**
     * Despite its name, this holds the AccountLoader, not the UI view.
     */
    private AccountLoader view;
    private UserCarListRequest cardCarRepository;

    public PersonalCenterPresenter(AccountLoader view, UserCarListRequest cardCarRepository) {
        this.view = view;
        this.cardCarRepository = cardCarRepository;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Detaching drops any in-flight account request and then unsubscribes the car-list
        // request.
        view.unsubscribe();
        cardCarRepository.unsubscribe();
    }

    @Override
    public void loadAccount() {
        if (!this.isViewAttached()) {
            return;
        }

        // Unsubscribing first leaves at most one account subscription, so repeated loadAccount
        // calls don't deliver duplicate results.
        view.unsubscribe();
        view.subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleAccount((Account) o);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                Logger2.log(throwable);
            }

            public void handleAccount(Account account) {
                // Checked again because the view may detach before the account arrives.
                if (PersonalCenterPresenter.this.isViewAttached()) {
                    PersonalCenterPresenter.this.getView().showAccount(account);
                }
            }
        }, null);
    }
}
