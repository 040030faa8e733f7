/*
 * Input for MessageStatusUseCase: the message id whose push messages are fetched, and a
 * force-refresh flag. checkInput always accepts, so any id, null included, is passed through as it
 * is.
 */
package com.zalnomex.yjx.user.message;

import com.zalnomex.payment.BasePresenter;

public class MessageStatusRequest implements BasePresenter.InputValidator {

  private String messageId;
  private boolean forceRefresh;

  @Override public boolean checkInput() {
    return true;
  }

  @Override public int getErrorStringRes() {
    return 0;
  }

  public String getMessageId() {
    return messageId;
  }

  public void setMessageId(String messageId) {
    this.messageId = messageId;
  }

  public boolean getForceRefresh() {
    return forceRefresh;
  }

  public void setForceRefresh(boolean forceRefresh) {
    this.forceRefresh = forceRefresh;
  }
}
