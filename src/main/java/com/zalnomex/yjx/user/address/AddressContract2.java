/*
 * Pairs a view that supplies the activity context, shows messages and displays load, content and
 * error states for a List<Address> with an LcePresenter that drives that view.
 */
package com.zalnomex.yjx.user.address;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.yjx.data.user.address.Address;

import java.util.List;

public interface AddressContract2 {
    interface AddressListView extends ActivityContextProvider, MessageView
            , LceView<List<Address>> {
    }

    interface AddressListPresenter extends LcePresenter<AddressListView> {
    }
}
