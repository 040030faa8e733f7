/*
 * Use case whose observable is the repository's full address-list request. The InputValidator
 * argument is never read, and the presenters that use it return null from createRequest.
 */
package com.zalnomex.yjx.user.address;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.address.AddressRepository;

public class AddressListUseCase extends BasePresenter<BasePresenter.InputValidator> {

    private AddressRepository addressRepository;

    public AddressListUseCase(AddressRepository addressRepository) {
        this.addressRepository = addressRepository;
    }

    @Override
    protected Observable createObservable(InputValidator inputValidator) {
        return addressRepository.getAddressList();
    }
}
