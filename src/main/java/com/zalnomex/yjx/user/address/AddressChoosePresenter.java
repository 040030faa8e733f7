package com.zalnomex.yjx.user.address;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.data.user.address.AddressListLceFactory;
import com.zalnomex.yjx.data.user.address.AddressRepository;
import com.zalnomex.yjx.data.user.order.UserOrderRepository;
import com.zalnomex.yjx.oil_card.order.OrderFormInput;
import com.zalnomex.yjx.oil_card.order.OrderFormSubmitUseCase;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.MvpRequestExecutor;

import rx.Subscriber;
import rx.functions.Action1;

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
        MvpRequestExecutor.builder(this)
                .setInputChecker(new OrderFormInput(true, getView().getGoodsId(), null, getView().getFullAddress(), null))
                .setRequest(orderCreator)
                .setMessageRes(R.string.create_order)
                .setSuccessCallback(new Action1<String>() {
                    @Override
                    public void call(String orderId) {
                        getView().startPay(orderId);
                    }
                }).execute();
    }
}
