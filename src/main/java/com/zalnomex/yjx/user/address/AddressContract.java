/*
 * Pairs the address edit screen with its presenter. The view hands out the form's current values
 * and receives city data and the saved address, and the presenter loads cities and saves or
 * deletes an address.
 */
package com.zalnomex.yjx.user.address;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.zalnomex.yjx.data.user.address.Address;

public interface AddressContract {

    interface AddressView extends MvpView, ActivityContextProvider, MessageView {
        String getReceiverName();

        String getReceiverPhone();

        String getReceiverCity();

        String getReceiverAddress();

        boolean isDefaultAddress();

        void onAddressSaved(Address address);

        void onCityDataLoaded(Object[] data);
    }

    interface AddressPresenter extends MvpPresenter<AddressView> {
        void loadCityData();
        void saveAddress(Address address);
        void deleteAddress(Address address);
    }

}
