/*
 * MVP contract for the personal center: the presenter's loadAccount fetches the account and
 * delivers it to the view through showAccount.
 */
package com.zalnomex.yjx.user.personal;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zalnomex.yjx.data.user.Account;

public interface PersonalCenterContract {

    interface Presenter extends MvpPresenter<PersonalCenterContract.View> {
        void loadAccount();
    }

    interface View extends MvpView {
        void showAccount(Account account);
    }
}
