/*
 * Implements AddressRepository on top of AddressApi. The two reads are composed with
 * ErrorTransformer, which is given an AddressListLceFactory. Saving serialises the address to JSON
 * and posts it through updateAddress.
 */
package com.zalnomex.yjx.data.user.address;

import okhttp3.RequestBody;
import com.zalnomex.payment.ErrorTransformer;
import okhttp3.MediaType;
import rx.Observable;
import rx.functions.Func1;

import java.util.List;

public class AddressRepositoryImpl implements AddressRepository {
    private AddressApi api;

    public AddressRepositoryImpl(AddressApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<Address>> getAddressList() {
        return api.getAddressList()
                .compose(ErrorTransformer.<List<Address>>create(new AddressListLceFactory()));
    }

    @Override
    public Observable<Address> saveAddress(Address address) {
        // just(...).flatMap runs createJsonObject only at subscription, so field changes made
        // before subscribing are included. Errors from this call are not composed with
        // ErrorTransformer.
        return Observable.just(address).flatMap(new Func1<Address, Observable<Address>>() {
            @Override
            public Observable<Address> call(Address address) {
                return sendAddress(address);
            }

            private Observable<Address> sendAddress(Address address) {
                // The JSON string is sent with an explicit UTF-8 JSON media type.
                return api.updateAddress(RequestBody.
                        create(MediaType.parse("application/json; charset=utf-8")
                                , address.createJsonObject().toString()));
            }
        });
    }

    @Override
    public Observable<Address> getDefaultAddress() {
        return api.getDefaultAddress()
                .compose(ErrorTransformer.<Address>create(new AddressListLceFactory()));
    }
}
