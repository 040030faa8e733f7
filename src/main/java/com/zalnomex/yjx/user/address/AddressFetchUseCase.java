/*
 * Use case whose observable is the repository's default-address request. The InputValidator
 * argument is never read, and the constructor only stores the repository.
 */
package com.zalnomex.yjx.user.address;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.address.AddressRepository;

public class AddressFetchUseCase extends BasePresenter<BasePresenter.InputValidator> {
    private AddressRepository addressRepository;

    public AddressFetchUseCase(AddressRepository addressRepository) {
        this.addressRepository = addressRepository;
    }

    @Override
    protected Observable createObservable(InputValidator inputValidator) {
        return addressRepository.getDefaultAddress();
    }
}
