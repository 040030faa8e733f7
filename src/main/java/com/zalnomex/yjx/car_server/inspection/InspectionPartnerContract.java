/*
 * LCE contract for a list of InspectionPartner: the view gets list, loading and error display from
 * LceView plus an activity context and messages; neither interface adds members of its own.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.zalnomex.yjx.data.car_server.InspectionPartner;

import java.util.List;

public interface InspectionPartnerContract {

    interface Presenter extends LcePresenter<View2> {

    }

    interface View2 extends MvpView,
            ActivityContextProvider, MessageView, LceView<List<InspectionPartner>> {

    }
}
