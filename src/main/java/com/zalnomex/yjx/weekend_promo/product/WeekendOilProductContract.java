/*
 * Defines what the weekend page and its presenter expect of each other. View2 is a loading,
 * content and error view over a list of oil cards, plus context, messages and hooks for payment,
 * selection and the announcement. Presenter adds loadProducts to the list loading cycle.
 */
package com.zalnomex.yjx.weekend_promo.product;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.oil_card.OilCard;

import java.util.List;

public interface WeekendOilProductContract {

    interface View2 extends ActivityContextProvider, MessageView,
            LceView<List<OilCard>> {
        void startPay(String orderId);
        /**
         * Returns null when no card is selected.
         */
        String getSelectedProductId();
        void showAnnouncement(String announcement);

        String getPageTag();

        String getPageSource();
    }
    interface Presenter extends LcePresenter<View2> {
        /**
         * Loads the announcement text and delivers it through showAnnouncement.
         */
        void loadProducts();
    }
}
