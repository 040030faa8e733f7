/*
 * Shows or hides a badge depending on whether a message id has any push messages. Attaching a view
 * loads the badge at once for that view's message id. Each load unsubscribes the previous one
 * before subscribing again, and detaching unsubscribes too, so a late result does not reach a view
 * that is gone.
 */
package com.zalnomex.yjx.user.message;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.widgets.badge.BadgeContract;
import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;

import java.util.List;

public class BadgePresenter extends MvpBasePresenter<BadgeContract.BadgeView> implements BadgeContract.BadgePresenter {

  private MessageStatusUseCase useCase;

  public BadgePresenter(MessageStatusUseCase useCase) {
    this.useCase = useCase;
  }

  @Override
  public void attachView(BadgeContract.BadgeView view) {
    super.attachView(view);
    loadBadge(view.getMessageId());
  }

  @Override
  public void loadBadge(String messageId) {
    // Calls made with no view attached are ignored, so loading before attachView does nothing.
    if (isViewAttached()) {
      MessageStatusRequest request = new MessageStatusRequest();
      request.setMessageId(messageId);
      request.setForceRefresh(false);

      useCase.unsubscribe();
      Logger2.logFormat("===  查询消息状态 messageId :%s ===", messageId);
      useCase.subscribe(new Subscriber<List<PushMessage>>() {
        @Override
        public void onNext(List<PushMessage> messages) {
          updateBadge(messages);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable error) {
          Logger2.log(error);
        }

        // The badge shows only for a non-empty list; a null or empty list hides it. Results that
        // arrive after detach are dropped.
        public void updateBadge(List<PushMessage> messages) {
          if (isViewAttached()) {
            getView().setVisible(messages != null && !messages.isEmpty());
          }
        }
      }, request);
    }
  }

  @Override
  public void detachView(boolean retainInstance) {
    super.detachView(retainInstance);

    useCase.unsubscribe();
  }
}
