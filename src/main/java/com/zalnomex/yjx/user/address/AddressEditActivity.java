/*
 * Edit form for one delivery address, also used to create a new one. An address passed in the
 * intent prefills the fields and shows the delete button; without one, the form is blank and the
 * default flag comes from a boolean extra. The presenter loads province, city and district lists
 * into three fields that feed a three-level picker. When save is chosen from the menu, the
 * presenter reads the form through the getters. A successful save or delete returns the resulting
 * address to the caller as RESULT_OK and closes the screen.
 */
package com.zalnomex.yjx.user.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.util.IdCardUtils;

import java.util.List;

public class AddressEditActivity extends BaseActivity implements AddressContract.AddressView {

    @BindView(R.id.receiver_name)
    EditText receiverName;
    @BindView(R.id.receiver_phone)
    EditText receiverPhone;
    @BindView(R.id.receiver_city)
    TextView receiverCity;
    @BindView(R.id.receiver_address)
    EditText receiverAddress;
    @BindView(R.id.delete_address)
    TextView deleteAddress;

    /**
     * These are intent extra keys. ADDRESS_KEY carries the address both into this screen and back
     * out in the result.
     */
    private static final String DEFAULT_ADDRESS_KEY = "default_address";
    public static final String ADDRESS_KEY = "address";

    /**
     * This is the address being edited, or null when creating one. Save and delete pass it to the
     * presenter unchanged.
     */
    private Address address;
    /**
     * onCityDataLoaded fills these picker lists. cities holds one list per province, and districts
     * holds one list per city of each province, so all three share the province index.
     */
    private List<String> provinces;
    private List<List<String>> cities;
    private List<List<List<String>>> districts;
    private OptionsPickerView cityPicker;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createAddressPresenter();
    }

    public static Intent newDefaultAddressIntent(Context context, boolean isDefaultAddress) {
        return new Intent(context, AddressEditActivity.class)
                .putExtra(DEFAULT_ADDRESS_KEY, isDefaultAddress);
    }

    public static Intent newIntent(Context context, Address address) {
        return new Intent(context, AddressEditActivity.class)
                .putExtra(ADDRESS_KEY, address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        // Binding must come before loadAddress, which writes into the bound views. loadAddress
        // must come before setupToolbar, whose title depends on the name field it fills.
        loadAddress();
        setupToolbar();
    }

    private void loadAddress() {
        address = getIntent().getParcelableExtra(ADDRESS_KEY);
        if (address != null) {
            receiverName.setText(address.getConsignee());
            receiverPhone.setText(address.getPhone());
            receiverCity.setText(address.getLocationRemoveDivision());
            receiverAddress.setText(address.getDetailedAddress());
            deleteAddress.setVisibility(View.VISIBLE);
        } else {
            deleteAddress.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        // The title comes from the name field, not from whether an address was passed. An address
        // with an empty consignee still gets the "add new" title.
        boolean isNewAddress = StringUtils.isEmpty(getReceiverName());
        ToolbarHelper.bind(this)
                .setTitle(getString(isNewAddress ? R.string.add_new_address : R.string.edit_address))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @OnClick({R.id.delete_address, R.id.receiver_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.receiver_city:
                showCityPicker();
                break;
            case R.id.delete_address:
                ((AddressContract.AddressPresenter) getPresenter()).deleteAddress(address);
                break;
        }
    }

    private void showCityPicker() {
        try {
            // The picker is built once and reused, but setPicker runs on every show so data that
            // arrived after the first show is used.
            if (cityPicker == null) {
                cityPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String province;
                        // Each index selects within the previous level. Selecting (1, 0, 2) yields
                        // provinces[1], cities[1][0] and districts[1][0][2], written as
                        // "province,city,district".
                        province = provinces.get(options1);
                        String city = cities.get(options1).get(options2);
                        String district = districts.get(options1).get(options2).get(options3);
                        receiverCity.setText(province + "," + city + "," + district);
                    }
                }).build();
            }
            cityPicker.setPicker(provinces, cities, districts);
            cityPicker.show();
            // Hides the soft keyboard so it does not stay over the picker.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public AddressContract.AddressPresenter createAddressPresenter() {
        return new AddressEditPresenter(ServiceFactory.createAddressSaveUseCase(), ServiceFactory.createPersonalDataMapUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public String getReceiverName() {
        // Each getter returns the text as currently typed, or null once unbinding has cleared the
        // bound view fields.
        return receiverName != null ? receiverName.getText().toString() : null;
    }

    @Override
    public String getReceiverPhone() {
        return receiverPhone != null ? receiverPhone.getText().toString() : null;
    }

    @Override
    public String getReceiverCity() {
        return receiverCity != null ? receiverCity.getText().toString() : null;
    }

    @Override
    public String getReceiverAddress() {
        return receiverAddress != null ? IdCardUtils.normalizeAddress(receiverAddress.getText().toString()) : null;
    }

    @Override
    public boolean isDefaultAddress() {
        // An existing address is the default when its status is "2". A new one takes the flag from
        // the launching intent, which is false when the extra is absent.
        return address != null ? "2".equals(address.getStatus()) :
                getIntent().getBooleanExtra(DEFAULT_ADDRESS_KEY, false);
    }

    @Override
    public void onAddressSaved(Address address) {
        setResult(Activity.RESULT_OK, new Intent().putExtra(ADDRESS_KEY, address));
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_address, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == R.id.save) {
            // The loaded address is passed through, so the presenter updates it in place when
            // editing and builds a new one when it is null.
            handled = true;
            ((AddressContract.AddressPresenter) getPresenter()).saveAddress(address);
        }
        return handled;
    }

    @Override
    public void onCityDataLoaded(Object[] options) {
        try {
            // Expects provinces, cities and districts at indexes 0 to 2. A shorter array or a
            // non-List element throws and is only printed, and fields assigned before the failing
            // one keep their new values.
            provinces = (List<String>) options[0];
            cities = (List<List<String>>) options[1];
            districts = (List<List<List<String>>>) options[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
