/*
 * Declares the gift order contract. The view receives order lists through the LceView callbacks,
 * plus an empty-state signal. The presenter adds nothing beyond standard LcePresenter loading.
 */
package com.zalnomex.yjx.user.order.giftorder;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;

import java.util.List;

/**
 * 礼品订单
 */
public interface GiftOrderContract {

    interface GiftOrderView extends ActivityContextProvider, MessageView, LceView<List<GiftOrder>> {
        void showEmptyState();
    }

    interface GiftOrderPresenter extends LcePresenter<GiftOrderView> {
    }

}
