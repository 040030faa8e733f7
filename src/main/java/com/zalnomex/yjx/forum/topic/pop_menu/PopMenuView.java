package com.zalnomex.yjx.forum.topic.pop_menu;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

/**
 * The pop menu of a topic or comment: report or delete it. onMenuItemClick gets the id of the
 * item that was deleted; onMenuDismiss is called when the menu is done otherwise.
 */
public interface PopMenuView extends MvpView, ActivityContextProvider, MessageView {

    void setRequestValue(PopMenuRequest requestValue);

    PopMenuRequest getRequestValue();

    void onMenuItemClick(String id);

    void onMenuDismiss();
}
