/*
 * Declares the MVP pair for the panic-buy list: the view receives a loaded List<PanicBuyAct>
 * through the load, content and error callbacks, and the presenter follows the matching presenter
 * contract.
 */
package com.zalnomex.yjx.panic_buy;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.zalnomex.yjx.data.panic_buy.PanicBuyAct;

import java.util.List;

public interface PanicBuyListContract {

    /**
     * Besides the standard states, the view has showNoGoods, which PanicBuyListPresenterImpl calls
     * before showContent when a load reports empty data.
     */
    interface ListView extends ActivityContextProvider, MessageView, LceView<List<PanicBuyAct>> {

        /**
         * 空的商品列表
         */
        void showNoGoods();
    }

    interface ListPresenter extends LcePresenter<ListView> {
    }

}
