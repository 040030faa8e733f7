/*
 * Loads one tab of the order list and runs the pay and cancel actions for its rows. A list load
 * sends the view's order type through the task given to the superclass. Paying first sends the
 * serial number through actionTask and opens the cashier only after that succeeds. Cancelling
 * sends it through lookupTask and then reloads the list. Every callback checks that the view is
 * still attached before it touches it.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter.LoadType;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.payment.BasePresenter.InputValidator;
import rx.Subscriber;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OilOrderContract.OrderListPresenter;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OilOrderContract.OrderListView;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.PayUtil;

public class OilOrderPresenter extends BaseLcePresenter<OrderListView> implements OrderListPresenter {

    /**
     * Used by cancelOrder.
     */
    OrderIdLookupTask lookupTask;
    /**
     * Used by requestPayment as the step that must succeed before the cashier opens.
     */
    OrderIdActionTask actionTask;

    public OilOrderPresenter(IntValueTask intValueTask, OrderIdLookupTask lookupTask, OrderIdActionTask actionTask) {
        super(intValueTask);
        this.lookupTask = lookupTask;
        this.actionTask = actionTask;
    }

    @Override
    protected InputValidator createRequest(LoadType loadType) {
        // Calls getView() without an attachment check, so this must only run while a view is
        // attached.
        return new IntValueInput(getView().getOrderType());
    }

    @Override
    public void payOrder(OilOrderV230 order) {
        requestPayment(order);
    }

    private void requestPayment(final OilOrderV230 order) {
        // When no view is attached nothing is sent and no progress is shown.
        if (isViewAttached()) {
            GoodsIdForm input = new GoodsIdForm();
            input.setGoodsId(order.getSerialNo());
            getView().showProgress("正在发起支付");
            actionTask.subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                    if (isViewAttached()) getView().hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        getView().hideProgress();
                        // A failure is turned into an error view config. If that config has a
                        // retry action it runs at once, and otherwise the error goes no further.
                        LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        if (viewConfig.getRetryAction() != null) {
                            viewConfig.getRetryAction().run();
                        }
                    }
                }

                @Override
                public void onNext(Object s) {
                    if (isViewAttached()) {
                        getView().hideProgress();
                        // The cashier opens only after the action task delivers a value, not on
                        // completion alone.
                        startPayment(order);
                    }
                }
            }, input);
        }
    }

    private void startPayment(OilOrderV230 order) {
        // Orders without an activity id use the swapped cashier with plain order info. Those with
        // one use the issued cashier, pass the activity id as extra, and are the only case that
        // records a pending order id.
        if (StringUtils.isEmpty(order.getActivityId())) {
            PayManager.startPay(getView().getActivityContext(), PayUtil.createCouponCashierSwapped(), PayUtil.createOrderInfo(order.getSerialNo(), PayConstants.PAY_TYPE_1));
        } else {
            PayManager.startPay(getView().getActivityContext(), PayUtil.createCouponIssuedCashier(), PayUtil.createOrderInfoWithExtra(order.getSerialNo(), order.getActivityId(), PayConstants.PAY_TYPE_1));
            getView().setPendingOrderId(order.getSerialNo());
        }
    }

    @Override
    public void cancelOrder(OilOrderV230 order) {
        if (isViewAttached()) {
            GoodsIdInput input = new GoodsIdInput();
            input.setGoodsId(order.getSerialNo());
            getView().showProgress("正在取消订单");
            // Uses the same progress-and-error pattern as requestPayment, but hideProgress runs
            // only on completion or error.
            lookupTask.subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                    if (isViewAttached()) getView().hideProgress();
                }

                @Override
                public void onError(Throwable e) {
                    if (isViewAttached()) {
                        getView().hideProgress();
                        LceViewConfig viewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        if (viewConfig.getRetryAction() != null) {
                            viewConfig.getRetryAction().run();
                        }
                    }
                }

                @Override
                public void onNext(Object s) {
                    // After a cancel, the list is reloaded so the order shows its new state.
                    // Like the other callbacks, this one checks that the view is attached.
                    if (isViewAttached()) getView().loadData(false);
                }
            }, input);
        }
    }
}
