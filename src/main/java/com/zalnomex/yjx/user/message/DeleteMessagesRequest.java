/*
 * Carries the ids of the messages to delete as the input to DeleteMessagesUseCase. The list is
 * kept by reference, so the use case reads whatever the list holds when it builds its call.
 */
package com.zalnomex.yjx.user.message;

import com.zalnomex.payment.BasePresenter;

import java.util.List;

public class DeleteMessagesRequest implements BasePresenter.InputValidator {
    private List<String> messageIds;

    public DeleteMessagesRequest(List<String> messageIds) {
        this.messageIds = messageIds;
    }

    public List<String> getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(List<String> messageIds) {
        this.messageIds = messageIds;
    }

    @Override
    public boolean checkInput() {
        return false;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }
}
