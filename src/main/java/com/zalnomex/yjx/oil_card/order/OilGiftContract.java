package com.zalnomex.yjx.oil_card.order;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.oil_card.OilGift;

public interface OilGiftContract {

    interface Presenter extends MvpPresenter<View2> {
        /**
         * Loads the gift of the order, then hands it to the view to share on the platform.
         */
        void submitGift(String orderId, SHARE_MEDIA platform);
    }

    interface View2 extends MvpView, ActivityContextProvider, MessageView {

        void showGift(OilGift gift, SHARE_MEDIA platform);
    }
}
