/*
 * Loads the product page's data with two loaders. The base LCE flow uses OilCardAltListLoader for
 * the card list, while loadCards subscribes OilCardListLoader on its own and passes each emitted
 * string to showAnnouncement. Both loaders ignore their request, which is why createRequest
 * returns null.
 */
package com.zalnomex.yjx.oil_card.product;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class OilProductPresenterImpl extends BaseLcePresenter<OilProductContract.OilProductView>
    implements OilProductContract.OilProductPresenter {

  private OilCardListLoader cardLoader;

  public OilProductPresenterImpl(OilCardAltListLoader useCase, OilCardListLoader cardLoader) {
    super(useCase);
    this.cardLoader = cardLoader;
  }

  @Override
  protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
    return null;
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
    super.onVisibilityChanged(visible);
    // Cancels any pending announcement request whenever visibility changes.
    cardLoader.unsubscribe();
  }

  @Override
  public void loadCards() {
    if (isViewAttached()) {
      // Cancelling first keeps at most one announcement request running, so repeated loads do not
      // deliver duplicates.
      cardLoader.unsubscribe();
      cardLoader.subscribe(new Subscriber() {
        @Override
        public void onNext(Object o) {
          handleAnnouncement((String) o);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
          Logger2.logError(e);
          if (isViewAttached()) {
            // The error is never shown to the user. If the mapped config has a retry action it
            // runs at once; otherwise the failure is only logged.
            LceViewConfig lceViewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
            if (lceViewConfig.getRetryAction() != null) {
              lceViewConfig.getRetryAction().run();
            }
          }
        }

        // Drops text that arrives after the view has detached.
        public void handleAnnouncement(String s) {
          if (isViewAttached()) {
            getView().showAnnouncement(s);
          }
        }
      }, null);
    }
  }

}
