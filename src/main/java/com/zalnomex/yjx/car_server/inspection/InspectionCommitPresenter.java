/*
 * Presenter that validates the view's InspectionModel and, only if it passes, submits it through
 * SubmitInspectionLoader while a committing progress tip is shown. The validator doubles as the
 * request argument, because SubmitInspectionLoader reads the model back through getModel. A
 * successful result is a String handed to showMessage; errors hide the progress and run the retry
 * action of the mapped error view, if it has one. Every view call is guarded by isViewAttached
 * because results can arrive after the view has detached.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class InspectionCommitPresenter extends MvpBasePresenter<InspectionModelContract.View2>
        implements InspectionModelContract.Presenter {

    private SubmitInspectionLoader useCase;


    public InspectionCommitPresenter(SubmitInspectionLoader useCase) {
        this.useCase = useCase;
    }

    @Override
    public void loadInspection() {
        if (isViewAttached()) {
            InspectionInputValidator inputValidator = new InspectionInputValidator(getView().getModel());
            // When validation fails, the method returns with nothing shown and no request made.
            if (inputValidator.checkInput()) {
                getView().showProgress(R.string.tip_order_committing);
                useCase.subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the stream emits a String; any other type throws
                        // ClassCastException inside onNext.
                        String result = (String) o;
                        showResult(result);
                    }

                    public void showResult(String result) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().showMessage(result);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            // On error the progress is hidden and the mapped error is shown (the
                            // view takes the text of showMessage as the order number to pay).
                            getView().hideProgress();
                            LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            // Only a retry action is acted on; a config without one leaves nothing
                            // further done after hiding the progress.
                            if (config.getRetryAction() != null) {
                                config.getRetryAction().run();
                            }
                        }
                    }
                }, inputValidator);
            }
        }
    }

}
