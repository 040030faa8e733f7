/*
 * Declares the message screen's contract. The view receives message lists through the LceView
 * callbacks, plus an empty-state signal and a delete-success signal. The presenter adds deletion
 * by message id on top of normal loading.
 */
package com.zalnomex.yjx.user.message;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.welrevo.mvpbase.third_party.push.PushMessage;

import java.util.List;

public interface MessageContract {

    interface MessageView extends ActivityContextProvider, com.welrevo.mvpbase.presentation.MessageView, LceView<List<PushMessage>> {
        void showEmptyState();
        void onDeleteSuccess();
    }

    interface MessagePresenter extends LcePresenter<MessageView> {
        void deleteMessages(List<String> msgIds);
    }
}
