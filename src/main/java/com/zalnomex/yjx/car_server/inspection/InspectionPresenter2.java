/*
 * Drives the inspection order detail screen. The base LCE presenter loads the order itself through
 * the use case given to the constructor, while each load method fetches one more piece of data
 * through its own loader and then tells the view to refresh that part. Every request reads the
 * order id from the attached view at the moment of the call, so the view must be attached before
 * any load or update. All side requests go through execute, which shows a loading message and runs
 * the given callback on success. Detaching the view also unsubscribes the model, result,
 * create-order, serial-number and partner loaders.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.support.annotation.NonNull;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import rx.functions.Action1;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.util.MvpRequestExecutor;

public class InspectionPresenter2 extends BaseLcePresenter<InspectionOrderContract.View2>
        implements InspectionOrderContract.Presenter {

    private InspectionSerialNoLoader serialNoLoader;
    private InspectionResultLoader resultLoader;
    private InspectionModelLoader modelLoader;
    private CreateOrderLoader createOrderLoader;
    private InspectionPartnerLoader partnerLoader;

    public InspectionPresenter2(InspectionOrderUseCase orderUseCase,
                                InspectionSerialNoLoader serialNoLoader,
                                InspectionResultLoader resultLoader,
                                InspectionModelLoader modelLoader,
                                CreateOrderLoader createOrderLoader,
                                InspectionPartnerLoader partnerLoader) {
        super(orderUseCase);
        this.serialNoLoader = serialNoLoader;
        this.resultLoader = resultLoader;
        this.modelLoader = modelLoader;
        this.createOrderLoader = createOrderLoader;
        this.partnerLoader = partnerLoader;
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        // The base presenter uses this for the main order load, and the id is read again from the
        // view on every load or refresh.
        return new OrderIdInput(getView().getOrderId());
    }

    @Override
    public void confirm() {
        execute(new OrderIdInput(getView().getOrderId()), modelLoader, new Action1<Void>() {
            @Override
            public void call(Void data) {
                getView().showConfirmed();
            }
        });
    }

    @Override
    public void shutdown() {
        execute(new OrderIdInput(getView().getOrderId()), partnerLoader, new Action1<Void>() {
            @Override
            public void call(Void data) {
                getView().showShutdown();
            }
        });
    }

    @Override
    public void cancel() {
        execute(new OrderIdInput(getView().getOrderId()), resultLoader, new Action1<Void>() {
            @Override
            public void call(Void data) {
                getView().showCanceled();
            }
        });
    }

    @Override
    public void commit() {
        execute(new OrderIdInput(getView().getOrderId()), serialNoLoader, new Action1<String>() {
            @Override
            public void call(String data) {
                // An empty serial number means the order is invalid: the view shows the invalid
                // state, and showSerialNo is never called with an empty value.
                if (StringUtils.isEmpty(data)) {
                    Logger2.w("=== 订单%s已失效 不能发起支付===", data);
                    getView().showInvalid();
                    return;
                }
                getView().showSerialNo(data);
            }
        });
    }

    @Override
    public void setDutyTime(final long dutyTime) {
        // Sends the order id together with the chosen duty time; dutyTime is final so the
        // anonymous callback can use it.
        execute(new OrderInputModel(getView().getOrderId(), dutyTime),
                createOrderLoader, new Action1<Void>() {
                    @Override
                    public void call(Void data) {
                        getView().showDutyTime(dutyTime);
                    }
                });
    }

    @Override
    public void refresh() {
        // The detail view is a plain MvpLceView, which only the pop-up load hands data to.
        loadData(LcePresenter.LoadType.LOAD_POP);
    }

    private void execute(BasePresenter.InputValidator input,
                         @NonNull BasePresenter useCase,
                         Action1 action) {
        // The Action1 is raw, so each callback's data type must match what the given use case
        // emits, or the cast fails at runtime.
        MvpRequestExecutor.builder(this)
                .setInputChecker(input)
                .setMessageRes(R.string.handling)
                .setRequest(useCase)
                .setSuccessCallback(action)
                .execute();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        modelLoader.unsubscribe();
        resultLoader.unsubscribe();
        createOrderLoader.unsubscribe();
        serialNoLoader.unsubscribe();
        partnerLoader.unsubscribe();
    }
}
