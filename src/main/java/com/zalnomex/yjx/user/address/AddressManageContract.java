/*
 * Contract for the address management screen. The view is a Mosby LCE view over List<Address> that
 * is also told about addresses the presenter has saved. The presenter adds actions to make an
 * address the default or to delete it.
 */
package com.zalnomex.yjx.user.address;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.user.address.Address;

import java.util.List;

public interface AddressManageContract {

    interface AddressManageView extends MvpLceView<List<Address>>
            , ActivityContextProvider, MessageView {

        void onAddressUpdated(Address address);

        void onAddressAdded(Address address);
    }

    interface AddressManagePresenter extends LcePresenter<AddressManageView> {

        void setDefaultAddress(Address address);

        void deleteAddress(Address address);
    }
}
