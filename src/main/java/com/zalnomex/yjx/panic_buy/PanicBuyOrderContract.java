/*
 * Contract between PanicBuyListFragment as view and OrderPresenterImpl as presenter for buying one
 * good: buy starts the seckill check, and showOrderCreated is called with the same good when it
 * succeeds.
 */
package com.zalnomex.yjx.panic_buy;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.panic_buy.PanicBuyGood;

public interface PanicBuyOrderContract {

    interface OrderView extends MvpView, ActivityContextProvider, MessageView {
        void showOrderCreated(PanicBuyGood info);
    }

    interface OrderPresenter extends MvpPresenter<OrderView> {
        void buy(PanicBuyGood info);
    }

}
