/*
 * Declares a screen that submits one code: the presenter takes the code id, and the view toggles a
 * loading state and learns when submission succeeded.
 */
package com.zalnomex.yjx.oil_card.order;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.MessageView;

public interface UsedCardContract {
    interface UsedCardContractView extends MvpView, MessageView {

        void onCodeSubmitted();

        void setLoading(boolean loading);
    }

    interface UsedCardContractPresenter extends MvpPresenter<UsedCardContractView> {
        void submitCode(String codeId);
    }
}
