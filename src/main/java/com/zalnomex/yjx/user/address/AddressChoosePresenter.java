package com.zalnomex.yjx.user.address;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.data.user.address.AddressListLceFactory;
import com.zalnomex.yjx.data.user.address.AddressRepository;
import com.zalnomex.yjx.data.user.order.UserOrderRepository;
import com.zalnomex.yjx.oil_card.order.OrderFormInput;
import com.zalnomex.yjx.oil_card.order.OrderFormSubmitUseCase;
import com.zalnomex.yjx.util.ErrorViewMapper;

import rx.Subscriber;

/**
 * Shows the user's default address when the view attaches, and creates the order for the goods
 * with the chosen address, then hands the order id to the view for payment.
 */
public class AddressChoosePresenter extends MvpBasePresenter<AddressChooseContract.ChooseView>
        implements AddressChooseContract.Presenter {

    private AddressFetchUseCase addressFetcher;
    private OrderFormSubmitUseCase orderCreator;

    public AddressChoosePresenter(AddressRepository addressRepository, UserOrderRepository orderRepository) {
        this.addressFetcher = new AddressFetchUseCase(addressRepository);
        this.orderCreator = new OrderFormSubmitUseCase(orderRepository);
    }

    @Override
    public void attachView(AddressChooseContract.ChooseView view) {
        super.attachView(view);
        refreshAddress();
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        addressFetcher.unsubscribe();
        orderCreator.unsubscribe();
    }

    @Override
    public void refreshAddress() {
        addressFetcher.unsubscribe();
        addressFetcher.subscribe(new Subscriber<Address>() {
            @Override
            public void onNext(Address address) {
                if (isViewAttached()) {
                    getView().showAddress(address);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.log(e);
                // A user without addresses sees the empty receiver row, which opens the add screen.
                if (isViewAttached() && ErrorViewMapper.toErrorView(e, getView().getActivityContext())
                        instanceof AddressListLceFactory.AddressEmptyView) {
                    getView().showAddress(null);
                }
            }
        }, null);
    }

    /**
     * The goods id is the product and the full address text is where the goods are sent; without
     * either a toast tells what is missing and nothing is sent.
     */
    @Override
    public void submitOrder() {
        if (!isViewAttached()) {
            return;
        }
        OrderFormInput orderForm = new OrderFormInput(true, getView().getGoodsId(), null,
                getView().getFullAddress(), null);
        if (!orderForm.checkInput()) {
            getView().showToast(orderForm.getErrorStringRes());
            return;
        }
        getView().showProgress(R.string.create_order);
        orderCreator.unsubscribe();
        orderCreator.subscribe(new Subscriber<String>() {
            @Override
            public void onNext(String orderId) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().startPay(orderId);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger2.log(e);
                if (isViewAttached()) {
                    getView().hideProgress();
                    LceViewConfig errorView = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                    if (errorView.getRetryAction() != null) {
                        errorView.getRetryAction().run();
                    }
                }
            }
        }, orderForm);
    }
}
