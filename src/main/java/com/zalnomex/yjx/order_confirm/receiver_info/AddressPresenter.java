/*
 * Fetches the receiver address for the attached view and delivers it through showAddress. A fetch
 * starts only while a view is attached, any earlier subscription is dropped first, and detachView
 * cancels the current one. Errors are logged and mapped with ErrorViewMapper. Only the mapped
 * empty-address case reaches the view, as a null address; other errors leave the view as it was.
 */
package com.zalnomex.yjx.order_confirm.receiver_info;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.data.user.address.AddressListLceFactory;
import com.zalnomex.yjx.user.address.AddressFetchUseCase;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class AddressPresenter extends MvpBasePresenter<ReceiverContract.ReceiverView> implements ReceiverContract.ReceiverPresenter {

    private AddressFetchUseCase addressUseCase;

    public AddressPresenter(AddressFetchUseCase addressUseCase) {
        this.addressUseCase = addressUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        addressUseCase.unsubscribe();
    }

    @Override
    public void loadAddress() {
        if (isViewAttached()) {
            // Keeps at most one running fetch when loadAddress is called repeatedly, as happens on
            // each matching address-change broadcast.
            addressUseCase.unsubscribe();
            addressUseCase.subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    // Each emission is treated as a single Address.
                    onAddressLoaded((Address) o);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger2.log(e);
                    if (isViewAttached()) {// 判断当前的页面存不存在
                        LceViewConfig errorViewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        // An empty address list is reported as an error, so this branch is how the
                        // view learns there is none.
                        if (errorViewConfig instanceof AddressListLceFactory.AddressEmptyView) {
                            //显示地址默认布局
                            getView().showAddress(null);
                        }
                    }
                }

                public void onAddressLoaded(Address address) {
                    if (isViewAttached()) {
                        getView().showAddress(address);
                    }
                }

            }, null);
        }
    }

}
