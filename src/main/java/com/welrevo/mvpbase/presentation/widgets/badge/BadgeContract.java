/*
 * Mosby MVP contract for a badge: a presenter loads a badge by conversation id, and the view
 * supplies a message id and toggles its visibility.
 */
package com.welrevo.mvpbase.presentation.widgets.badge;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;

public interface BadgeContract {

    interface BadgeView extends MvpView, ActivityContextProvider {
        String getMessageId();
        void setVisible(boolean visible);
    }

    interface BadgePresenter extends MvpPresenter<BadgeView> {
        void loadBadge(String conversationId);
    }

}
