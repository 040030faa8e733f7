/*
 * Declares the order group list screen as a load-content-error view of OilCardOrderGroup lists,
 * together with its presenter; neither side adds methods of its own.
 */
package com.zalnomex.yjx.oil_card.order;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.zalnomex.yjx.data.oil_card.OilCardOrderGroup;

import java.util.List;

public interface OrderGroupContract {
    interface OrderGroupContractView extends ActivityContextProvider, MessageView, LceView<List<OilCardOrderGroup>> {
    }

    interface OrderGroupContractPresenter extends LcePresenter<OrderGroupContractView> {
    }
}
