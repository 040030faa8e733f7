package com.zalnomex.yjx.oil_card.order;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.zalnomex.yjx.data.car_server.GiveOrder;

import java.util.List;

public interface GiveOrderListContract {

    interface Presenter extends LcePresenter<View2> {

    }

    interface View2 extends LceView<List<GiveOrder>>, ActivityContextProvider, MessageView {

    }
}
