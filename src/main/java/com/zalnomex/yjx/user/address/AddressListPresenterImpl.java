/*
 * LCE presenter for the plain address list view; loading goes through AddressListUseCase.
 */
package com.zalnomex.yjx.user.address;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;

public class AddressListPresenterImpl extends BaseLcePresenter<AddressContract2.AddressListView>
        implements AddressContract2.AddressListPresenter {

    public AddressListPresenterImpl(AddressListUseCase addressListUseCase) {

        super(addressListUseCase);
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        // No request object is built, because AddressListUseCase.createObservable does not read
        // its argument.
        return null;
    }
}
