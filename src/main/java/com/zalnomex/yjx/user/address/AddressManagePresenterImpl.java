/*
 * Loads the address list through the base LCE presenter and sends single-address changes through
 * AddressSaveUseCase. Making an address the default and deleting it both build a new Address from
 * the given one with status "2" or "3". That copy is validated with AddressFormInput, a progress
 * indicator is shown, and the save is subscribed to. The saved address goes back to the view as
 * onAddressUpdated when its status is "3" and as onAddressAdded otherwise. Each view call first
 * checks isViewAttached, and detachView calls unsubscribe on the save use case.
 */
package com.zalnomex.yjx.user.address;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.data.user.address.AddressListLceFactory;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class AddressManagePresenterImpl extends BaseLcePresenter<AddressManageContract.AddressManageView>
        implements AddressManageContract.AddressManagePresenter {

    private AddressSaveUseCase saveUseCase;

    public AddressManagePresenterImpl(AddressSaveUseCase saveUseCase, AddressListUseCase addressListUseCase) {

        super(addressListUseCase);
        this.saveUseCase = saveUseCase;
    }

    @Override
    public void setDefaultAddress(Address address) {
        // The status is set on a new Address, not on the object passed in, so the caller's list
        // item keeps its old status until the view handles the save result.
        Address address2 = new Address(address);
        address2.setStatus("2");
        submitAddress(address2);
    }

    @Override
    public void deleteAddress(Address address) {
        Address address2 = new Address(address);
        address2.setStatus("3");
        submitAddress(address2);
    }

    /**
     * Runs only while a view is attached. Deleting also goes through full validation, so an
     * address with an empty consignee or a detailed address under 5 characters can't be deleted or
     * made default here; the view shows the validation message as a toast instead.
     */
    private void submitAddress(Address address) {
        if (isViewAttached()) {
            AddressFormInput addressFormInput=new AddressFormInput(address);
            if (!addressFormInput.checkInput()) {
                getView().showToast(addressFormInput.getErrorStringRes());
            } else {
                getView().showProgress(R.string.handling);
                // Any earlier save subscription on the use case is dropped before the new one
                // starts.
                saveUseCase.unsubscribe();
                saveUseCase.subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logError(e);
                        if (isViewAttached()) {
                            getView().hideProgress();
                            LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            // When the error mapper supplies a retry action, it runs at once,
                            // after the progress indicator has been hidden.
                            if (config.getRetryAction() != null) {
                                config.getRetryAction().run();
                            }
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                        onSaved((Address) data);
                    }

                    void onSaved(Address savedAddress) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            // Status "3" is the value deleteAddress sets, so a returned deletion
                            // is reported through onAddressUpdated and a returned new default
                            // through onAddressAdded.
                            if ("3".equals(savedAddress.getStatus())) {
                                getView().onAddressUpdated(savedAddress);
                            } else {
                                getView().onAddressAdded(savedAddress);
                            }
                        }
                    }
                }, addressFormInput);
            }
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        saveUseCase.unsubscribe();
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        return null;
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        // On top of the base error handling, an error of type AddressListLceFactory makes the view
        // receive null data.
        if (e instanceof AddressListLceFactory) {
            if (isViewAttached()) {
                getView().setData((List<Address>) null);
            }
        }
    }
}
