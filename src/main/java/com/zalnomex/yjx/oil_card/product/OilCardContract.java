package com.zalnomex.yjx.oil_card.product;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.oil_card.OilCard;

/**
 * The card grid of the older product fragments: one grid per card type, each with its tab title.
 */
public interface OilCardContract {

    interface CardsView extends ActivityContextProvider, MvpLceView {
        OilCard getSelectedCard();

        String getCardType();

        CharSequence getTitle(Context context);
    }

    interface Presenter extends LcePresenter<CardsView> {
    }
}
