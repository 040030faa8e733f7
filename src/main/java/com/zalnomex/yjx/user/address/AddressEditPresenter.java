/*
 * Drives the address edit screen. On attach it loads province, city and district data for the
 * view. On save or delete it wraps the address in an AddressFormInput, validates it and runs it
 * through the save use case. Saving first copies every form value from the view into the address;
 * deleting only marks its status and goes through the same save path. Both use cases are
 * unsubscribed before each new run and on detach, so an earlier request's callbacks are dropped.
 */
package com.zalnomex.yjx.user.address;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class AddressEditPresenter extends MvpBasePresenter<AddressContract.AddressView> implements AddressContract.AddressPresenter {

    private AddressSaveUseCase saveUseCase;
    private PersonalDataMapUseCase loadCitiesUseCase;

    public AddressEditPresenter(AddressSaveUseCase saveUseCase, PersonalDataMapUseCase loadCitiesUseCase) {
        this.saveUseCase = saveUseCase;
        this.loadCitiesUseCase = loadCitiesUseCase;
    }

    @Override
    public void attachView(AddressContract.AddressView view) {
        super.attachView(view);
        // City data is requested on every attach, including a re-attach.
        loadCityData();
    }

    @Override
    public void saveAddress(Address address) {
        submitAddress(buildAddressFromInput(address));
    }

    @Override
    public void deleteAddress(Address address) {
        // status "3" marks the address as deleted
        if (address != null)
            address.setStatus("3");
        submitAddress(address);
    }

    private Address buildAddressFromInput(Address address) {
        Address result = null;
        if (isViewAttached()) {
            // When editing, the passed address object itself is overwritten with the form values
            // rather than copied.
            result = address != null ? address : new Address();
            result.setConsignee(getView().getReceiverName());
            result.setPhone(getView().getReceiverPhone());
            result.setLocation(getView().getReceiverCity());
            result.setDetailedAddress(getView().getReceiverAddress());
            // "2" marks the default address, "1" a normal one
            result.setStatus(getView().isDefaultAddress() ? "2" : "1");
        }
        // Returns null when no view is attached.
        return result;
    }

    private void submitAddress(Address address) {
        if (isViewAttached()) {
            AddressFormInput input = new AddressFormInput(address);
            // A validation failure shows the input's error string and sends nothing.
            if (!input.checkInput())
                getView().showToast(input.getErrorStringRes());
            else {
                getView().showProgress(R.string.handling);
                // Cancels any save still in flight so its callbacks cannot arrive after this
                // one's.
                saveUseCase.unsubscribe();
                saveUseCase.subscribe(new Subscriber<Address>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.log(e);
                        if (isViewAttached()) {
                            getView().hideProgress();
                            LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            // After hiding progress, runs the retry action carried by the mapped
                            // error config, if there is one.
                            if (config.getRetryAction() != null)
                                config.getRetryAction().run();
                        }
                    }

                    @Override
                    public void onNext(Address address) {
                        onSaved(address);
                    }

                    private void onSaved(Address address) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onAddressSaved(address);
                        }
                    }
                }, input);
            }
        }
    }

    @Override
    public void loadCityData() {
        if (isViewAttached()) {
            loadCitiesUseCase.unsubscribe();
            // The load takes no input parameter. A failure only shows a toast and leaves the
            // view's picker lists unset.
            loadCitiesUseCase.subscribe(new Subscriber<Object[]>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger2.log(e);
                    if (isViewAttached())
                        getView().showToast(R.string.error_local_province_emptu);
                }

                @Override
                public void onNext(Object[] options) {
                    onCitiesLoaded(options);
                }

                private void onCitiesLoaded(Object[] options) {
                    if (isViewAttached())
                        getView().onCityDataLoaded(options);
                }
            }, null);
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        saveUseCase.unsubscribe();
        loadCitiesUseCase.unsubscribe();
    }
}
