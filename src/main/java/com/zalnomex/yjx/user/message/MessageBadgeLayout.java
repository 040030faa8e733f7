/*
 * A badge layout whose presenter is built with ServiceFactory's message status use case;
 * createPresenter builds a new one through buildPresenter each time it is called.
 */
package com.zalnomex.yjx.user.message;

import android.content.Context;
import android.util.AttributeSet;

import com.welrevo.mvpbase.presentation.widgets.badge.BadgeContract;
import com.welrevo.mvpbase.presentation.widgets.badge.BaseBadgeLayout;
import com.zalnomex.payment.ServiceFactory;

public class MessageBadgeLayout extends BaseBadgeLayout {

  @Override public BadgeContract.BadgePresenter createPresenter() {
    return buildPresenter();
  }

  public MessageBadgeLayout(Context context) {
    super(context);
  }

  public MessageBadgeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MessageBadgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public BadgeContract.BadgePresenter buildPresenter() {
    return new BadgePresenter(ServiceFactory.createMessageStatusUseCase());
  }

  /**
   * Calls loadBadge with a null argument on the presenter, and does nothing while getPresenter
   * returns null.
   */
  public void resetBadge() {
    if (getPresenter() != null) {
      getPresenter().loadBadge(null);
    }
  }

  @Override public String getMessageId() {
    return null;
  }
}
