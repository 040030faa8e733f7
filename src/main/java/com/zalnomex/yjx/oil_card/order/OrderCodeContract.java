package com.zalnomex.yjx.oil_card.order;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

/**
 * Fetches the code of one card and hands it to the view as text.
 */
public interface OrderCodeContract {
    interface CodeView extends MvpView, ActivityContextProvider, MessageView {
        void showOrderCode(String code);
    }

    interface Presenter extends MvpPresenter<CodeView> {
        void loadOrderCode(String orderId);
    }
}
