/*
 * Use case that saves the Address held by an AddressFormInput through the repository.
 * AddressManagePresenterImpl passes in the same input it has just checked with checkInput.
 */
package com.zalnomex.yjx.user.address;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.address.AddressRepository;

public class AddressSaveUseCase extends BasePresenter<AddressFormInput> {
    private AddressRepository addressRepository;

    public AddressSaveUseCase(AddressRepository addressRepository) {
        this.addressRepository = addressRepository;
    }

    @Override
    protected Observable createObservable(AddressFormInput inputValidator) {
        return addressRepository.saveAddress(inputValidator.getAddress());
    }
}
