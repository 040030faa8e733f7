/*
 * Runs the splash sequence: a consent check, then a countdown and an ad request started together.
 * Consent is the boolean "isShowPrivacyProtocol" in PreferenceStore. Without it, a dialog appears
 * whose accept button stores true and calls start, and whose link opens the protocol screen.
 * Countdown ticks become skip text, and completion calls proceed(true). Both subscriptions end in
 * detachView.
 */
package com.zalnomex.yjx.welcome;

import android.text.style.ClickableSpan;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.ad.SplashAd;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.PreferenceStore;

public class SplashPresenter extends MvpBasePresenter<SplashContract.View2> implements SplashContract.Presenter {
    private SplashAdUseCase useCase;

    private CountdownUseCase countdownUseCase;

    public SplashPresenter(SplashAdUseCase useCase, CountdownUseCase countdownUseCase) {
        this.useCase = useCase;
        this.countdownUseCase = countdownUseCase;
    }

    @Override public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.unsubscribe();
        countdownUseCase.unsubscribe();
    }

    @Override
    public void checkPrivacyProtocol(){
        if(isPrivacyAccepted()){
            start();
        }else{
            // Needs the view's activity context, so a view must be attached when this runs. Only
            // the accept path calls start.
            DialogUtils.showPrivacyDialog(getView().getActivityContext(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PreferenceStore.getInstance().putBoolean("isShowPrivacyProtocol",true);
                    start();
                }
            }, new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    getView().openPrivacyProtocol();
                }
            }).show();
        }
    }

    private boolean isPrivacyAccepted(){
        return PreferenceStore.getInstance().getBoolean("isShowPrivacyProtocol",false);
    }

    @Override
    public void start() {
        // The countdown starts before the ad, so navigation timing does not wait on the ad. A
        // failed ad only logs, and the countdown still proceeds.
        startCountdown();
        loadSplashAd();
    }

    private void loadSplashAd() {
        // unsubscribe runs before each subscribe, the same call detachView uses to stop delivery.
        useCase.unsubscribe();
        useCase.subscribe(new Subscriber() {
                              @Override
                              public void onNext(Object o) {
                                  showAd((SplashAd)o);
                              }

                              @Override
                              public void onCompleted() {

                              }

                              @Override
                              public void onError(Throwable throwable) {
                                  Logger2.logError(throwable);
                              }

                              public void showAd(SplashAd splashAd) {
                                  // The attached check keeps a late ad from reaching a detached
                                  // view.
                                  if (isViewAttached()) {
                                      getView().showSplashAd(splashAd);
                                  }
                              }
                          },null
        );
    }

    private void startCountdown() {
        countdownUseCase.unsubscribe();
        countdownUseCase.subscribe(
                new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        showSkipCountdown((Integer)o);
                    }

                    @Override
                    public void onCompleted() {
                        // After the last value, 0, the view is told to proceed and finish. This
                        // does nothing if the user already skipped or tapped the ad.
                        getView().proceed(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    public void showSkipCountdown(Integer i) {
                        if (isViewAttached()) {
                            // Fills format_skip's placeholder with the remaining seconds, so 3 is
                            // shown in place of that placeholder.
                            getView().showSkipText(getView().getActivityContext().getString(R.string.format_skip, i));
                        }
                    }
                },null
        );
    }
}
