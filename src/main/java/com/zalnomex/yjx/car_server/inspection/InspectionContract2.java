/*
 * Pairs the inspection order list view, which adds an empty state to the usual loading, content
 * and error states, with a presenter that adds nothing to the LCE presenter.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

import java.util.List;

public interface InspectionContract2 {

    interface View2 extends ActivityContextProvider, MessageView, LceView<List<InspectionOrder.Order>> {
        void showEmpty();
    }

    interface Presenter extends LcePresenter<View2> {

    }

}
