/*
 * LCE contract for an inspection order screen: the view shows an InspectionOrder with loading,
 * content and error states, plus the duty time, status outcomes and a serial number, and supplies
 * the order id; the presenter moves the order through confirm, commit, cancel and shutdown, and
 * can set the duty time and refresh.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

public interface InspectionOrderContract {

    interface View2 extends MvpLceView<InspectionOrder>,
            ActivityContextProvider, MessageView {

        void showDutyTime(long time);

        void showMessage(String msg);

        String getOrderId();

        void showCanceled();

        void showConfirmed();

        void showShutdown();

        void showCommitted();

        void showInvalid();

        /**
         * The order's serial number, for paying it.
         */
        void showSerialNo(String serialNo);
    }

    interface Presenter extends LcePresenter<View2> {
        void confirm();

        void commit();

        void cancel();

        void setDutyTime(long time);

        void refresh();

        void shutdown();

    }
}
