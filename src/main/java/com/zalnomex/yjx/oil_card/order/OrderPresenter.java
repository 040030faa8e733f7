/*
 * Drives the order detail screen through four use cases: loading a group's orders, fetching and
 * decoding an order's code, marking an order received, and loading a card's used details. Each
 * public method follows the same steps: return if no view is attached, validate the argument and
 * toast its error, show a progress message, drop any earlier subscription of that use case, then
 * subscribe. Results and errors come back on the subscriber, which hides progress and forwards to
 * the view only while a view is still attached. detachView cancels all four use cases.
 */
package com.zalnomex.yjx.oil_card.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.oil_card.OilCardCode;
import com.zalnomex.yjx.data.oil_card.OilCardOrder;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;

import java.util.List;

public class OrderPresenter extends MvpBasePresenter<OrderContract.OrderContractView> implements OrderContract.OrderContractPresenter {
    /**
     * Decodes an order's code through GetOilCodeUseCase, with one subscription at a time.
     */
    private GetOilCodeUseCase oilCodeUseCase;
    private OrderListUseCase orderUseCase;
    /**
     * Marks an order received; it emits Void, so only the callback itself matters.
     */
    private OrderIdCancelUseCase receiveUseCase;
    private UsedDetailsUseCase usedDetailsUseCase;

    public OrderPresenter(GetOilCodeUseCase oilCodeUseCase, OrderListUseCase orderUseCase, OrderIdCancelUseCase receiveUseCase, UsedDetailsUseCase usedDetailsUseCase) {
        this.oilCodeUseCase = oilCodeUseCase;
        this.orderUseCase = orderUseCase;
        this.receiveUseCase = receiveUseCase;
        this.usedDetailsUseCase = usedDetailsUseCase;
    }

    @Override
    public void loadOrders(final String orderId) {
        // Without a view there is nowhere to show progress or errors, so the call is dropped
        // rather than queued.
        if (!isViewAttached()) return;
        OrderIdInput2 input = new OrderIdInput2(orderId);
        // An empty id never reaches the repository; the user sees the validator's message instead.
        if (!input.checkInput()){
            getView().showToast(input.getErrorRes());
            return;
        }
        getView().showProgress(R.string.loading);
        // Cancels a request still in flight so that only the latest orderId can reach showOrders.
        orderUseCase.unsubscribe();
        orderUseCase.subscribe(new Subscriber<List<OilCardOrder>>() {
            // Nothing happens on completion, because progress is already hidden in onNext or
            // onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger2.log(e);
                // The view may have detached while the request ran, so getView() is used only
                // after this check passes.
                if (isViewAttached()) {
                    getView().hideProgress();
                    // The error is mapped to an error view config for the activity context; if
                    // that config offers a retry action, the action is run at once.
                    LceViewConfig errorView = ErrorViewMapper.toErrorView(e,getView().getActivityContext());
                    if (errorView.getRetryAction() != null) {
                        errorView.getRetryAction().run();
                    }
                }
            }

            @Override
            public void onNext(List<OilCardOrder> s) {
                onOrdersLoaded(s);
            }

            public void onOrdersLoaded(List<OilCardOrder> oilCodes) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    // orderId is captured from the call so the view can place these orders under
                    // the right group.
                    getView().showOrders(orderId, oilCodes);
                }
            }
        },input);

    }

    @Override
    public void loadOilCode(String orderId) {
        if (!isViewAttached()) return;
        OrderIdInput2 input = new OrderIdInput2(orderId);
        if (!input.checkInput()){
            getView().showToast(input.getErrorRes());
            return;
        }
        getView().showProgress(R.string.get_oil_code);
        // Unsubscribing first stops a slower, earlier code request from showing after a newer one.
        oilCodeUseCase.unsubscribe();
        oilCodeUseCase.subscribe(new Subscriber<OilCardCode>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger2.log(e);
                if (isViewAttached()){
                    getView().hideProgress();
                    LceViewConfig errorView = ErrorViewMapper.toErrorView(e,getView().getActivityContext());
                    if (errorView.getRetryAction() != null) {
                        errorView.getRetryAction().run();
                    }
                }
            }

            @Override
            public void onNext(OilCardCode s) {
                onOilCodeLoaded(s);
            }

            public void onOilCodeLoaded(OilCardCode oilCode) {
                if (isViewAttached()){
                    // The code arrives already decoded by GetOilCodeUseCase, with the order id set
                    // unless decoding failed.
                    getView().hideProgress();
                    getView().showOilCode(oilCode);
                }
            }
        },input);
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The view is detached first, then every use case is cancelled so no callback outlives the
        // screen; any callback that still arrives is filtered by isViewAttached.
        super.detachView(retainInstance);
        oilCodeUseCase.unsubscribe();
        orderUseCase.unsubscribe();
        receiveUseCase.unsubscribe();
        usedDetailsUseCase.unsubscribe();
    }

    @Override
    public void receiveOil(final String orderId) {
        if (!isViewAttached()) return;
        OrderIdInput2 input = new OrderIdInput2(orderId);
        if (!input.checkInput()){
            // getErrorStringRes returns the same value as the getErrorRes used in the other
            // methods.
            getView().showToast(input.getErrorStringRes());
            return;
        }
        getView().showProgress(R.string.handling);
        receiveUseCase.unsubscribe();
        // The result is Void, so a call to onNext marks success, and the view is told which id was
        // received.
        receiveUseCase.subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger2.log(e);
                if (isViewAttached()) {
                    getView().hideProgress();
                    LceViewConfig errorView = ErrorViewMapper.toErrorView(e,getView().getActivityContext());
                    if (errorView.getRetryAction() != null) {
                        errorView.getRetryAction().run();
                    }
                }
            }

            @Override
            public void onNext(Void s) {
                onReceiveSuccess(s);
            }

            public void onReceiveSuccess(Void aVoid) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().showReceived(orderId);
                }
            }
        }, input);

    }

    @Override
    public void loadUsedDetails(String cardId) {
        if (!isViewAttached()) return;
        // Validated with UsedCardInput rather than OrderIdInput2, so an empty card id shows its
        // own message.
        UsedCardInput input = new UsedCardInput(cardId);
        if (!input.checkInput()){
            getView().showToast(input.getErrorStringRes());
            return;
        }
        getView().showProgress(R.string.get_oilcard_used_details);
        usedDetailsUseCase.unsubscribe();
        usedDetailsUseCase.subscribe(new Subscriber<OilCardUsedDetails>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger2.log(e);
                if (isViewAttached()){
                    getView().hideProgress();
                    LceViewConfig errorView = ErrorViewMapper.toErrorView(e,getView().getActivityContext());
                    if (errorView.getRetryAction() != null) {
                        errorView.getRetryAction().run();
                    }
                }
            }

            @Override
            public void onNext(OilCardUsedDetails s) {
                onUsedDetailsLoaded(s);
            }

            // The get_oilcard_used_details progress is hidden here or in onError, whichever runs
            // first.
            public void onUsedDetailsLoaded(OilCardUsedDetails details) {
                if (isViewAttached()){
                    getView().hideProgress();
                    getView().showUsedDetails(details);
                }
            }
        },input);
    }
}
