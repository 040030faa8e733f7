/*
 * Declares the product page's view and presenter roles. The view is an LCE view of the card list
 * that also reports the selected card and its gifts, shows announcements and starts payment. The
 * presenter adds loadCards for the announcement.
 */
package com.zalnomex.yjx.oil_card.product;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.zalnomex.yjx.data.oil_card.OilCard;

import java.util.List;

public interface OilProductContract {

  interface OilProductView extends ActivityContextProvider, MessageView, LceView<List<OilCard>> {
    String getSelectedCardId();
    boolean hasGifts();
    /**
     * Receives a payment id and starts the cashier for it.
     */
    void startPay(String payId);
    void showAnnouncement(String text);
    String getPageName();
    String getPageId();
  }

  interface OilProductPresenter extends LcePresenter<OilProductView> {
    void loadCards();
  }
}
