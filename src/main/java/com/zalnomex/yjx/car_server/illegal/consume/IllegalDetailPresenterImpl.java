/*
 * Presenter for the violation detail screen, with two flows that each validate their input and
 * then run their own use case. loadDetail wraps the view's violation id in a validator and, if it
 * is valid, queries the details and pushes the action, place, points, fee and penalty to the view.
 * submitPayment builds a form from the view's pay type, license number, license type and id. If
 * the form is valid, it submits the form and opens the payment page with the returned form string.
 * Invalid input is shown as a toast from the validator's error resource. Each use case is
 * unsubscribed before every new request and again on detach.
 */
package com.zalnomex.yjx.car_server.illegal.consume;

import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.car_server.CarIllegal;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class IllegalDetailPresenterImpl
        extends MvpBasePresenter<IllegalDetailContract.IllegalDetailView>
        implements IllegalDetailContract.IllegalDetailPresenter{
    private IllegalConsumeSubmitUseCase payUseCase;
    private IllegalIdQueryUseCase detailUseCase;

    public IllegalDetailPresenterImpl(IllegalConsumeSubmitUseCase payUseCase,
                                      IllegalIdQueryUseCase detailUseCase) {
        this.payUseCase = payUseCase;
        this.detailUseCase = detailUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        payUseCase.unsubscribe();
        detailUseCase.unsubscribe();
    }

    @Override
    public void loadDetail() {
        if (isViewAttached()) {
            // The validator is also the use case's input, so the object that passed checkInput is
            // the one that gets queried.
            IllegalIdValidator illegalId = new IllegalIdValidator(getView().getIllegalId());
            if (!illegalId.checkInput()) {
                getView().showToast(illegalId.getErrorStringRes());
            } else {
                // Progress is hidden on both the error path and the success path.
                getView().showProgress(R.string.loading);
                detailUseCase.unsubscribe();
                Logger2.logDebug("===  加载违法详细信息 ===");
                detailUseCase.subscribe(new Subscriber() {
                    @Override public void onCompleted() { }

                    @Override public void onError(Throwable e) {
                        Logger2.logError(e);
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // The mapped retry action, when there is one, runs at once and is not
                            // offered to the user.
                            LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            if (config.getRetryAction() != null) {
                                config.getRetryAction().run();
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        showIllegalDetail((CarIllegal)o);
                    }

                    private void showIllegalDetail(CarIllegal illegal) {
                        // Checked again because the detail can arrive after the view has detached.
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().showAction(illegal.getAction());
                            getView().showPlace(illegal.getPlace());
                            getView().showDockPoints(illegal.getDockPoints());
                            // Fee and penalty are cast to int for display, which drops any
                            // fractional part.
                            getView().showLeeFee((int) illegal.getLeeFee());
                            getView().showPenaltyAmount((int)illegal.getPenaltyAmount());
                        }
                    }
                }, illegalId);
            }
        }
    }

    @Override
    public void submitPayment() {
        if (isViewAttached()) {
            IllegalConsumeForm form = new IllegalConsumeForm();
            form.setPayType(getView().getPayType());
            form.setCertificateNumber(getView().getLicenseNumber());
            // The form's plate type is filled from the driver license's type.
            form.setPlateType(getView().getLicenseType());
            form.setIllegalId(getView().getIllegalId());
            // Validation runs on the complete form; on failure its error resource is shown as a
            // toast and nothing is submitted.
            if (!form.checkInput()) {
                getView().showToast(form.getErrorStringRes());
            } else {
                getView().showProgress(R.string.handling);
                payUseCase.unsubscribe();
                Logger2.logDebug("===  处理违法 id:%s===", form.getIllegalId());
                payUseCase.subscribe(new Subscriber() {
                    @Override public void onCompleted() { }

                    @Override public void onError(Throwable e) {
                        Logger2.logError(e);
                        if (isViewAttached()) {
                            getView().hideProgress();
                            LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            if (config.getRetryAction() != null) {
                                config.getRetryAction().run();
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The result is cast to a Gson JsonObject that is expected to hold a
                        // formStr member.
                        showPayResult((JsonObject) o);
                    }

                    private void showPayResult(JsonObject object) {
                        if (isViewAttached()) {
                            // A missing formStr makes get return null, and a non-primitive value
                            // makes getAsString throw; both cases end here as a server-error
                            // toast.
                            try {
                                // Progress is hidden before the member is read, so it is cleared
                                // even when the response is malformed.
                                getView().hideProgress();
                                getView().openPayPage(object.get("formStr").getAsString());
                            } catch (Throwable e) {
                                getView().showToast(R.string.error_server);
                                Logger2.logError(e);
                            }
                        }
                    }
                }, form);
            }
        }
    }
}
