/*
 * Lets the user edit, delete, add or choose the default among addresses handed over in the
 * launching intent, and shows that list without a first load. Edits and additions open
 * AddressEditActivity for a result, and onActivityResult then removes, inserts or updates the row,
 * or reloads through the presenter. Row deletes and default changes go straight to the presenter.
 * Changes handled here record the address id in changedAddressIds, and dataChanged decides whether
 * finish returns the list and broadcasts those ids.
 */
package com.zalnomex.yjx.user.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.welrevo.mvpbase.presentation.lce.view.BaseLceActivity;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.data.user.address.AddressListLceFactory;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseLceActivity<List<Address>, AddressManageContract.AddressManageView, AddressManageContract.AddressManagePresenter> implements AddressManageContract.AddressManageView {

    private RecyclerView recyclerView;
    private AddressAdapter adapter;

    private static final int REQUEST_CODE_EDIT = 4114;
    /**
     * Set whenever the shown list is altered here. finish returns a result and sends the broadcast
     * only when it is true.
     */
    private boolean dataChanged;
    /**
     * Holds ids of addresses changed through this screen, in order with duplicates kept, for the
     * broadcast.
     */
    private ArrayList<String> changedAddressIds = new ArrayList<>();
    public static final String ADDRESS_LIST_KEY = "address_list";

    ItemClickListener<Address> itemClickListener = new ItemClickListener<Address>() {
        @Override
        public void onItemClick(final Address address, int position, int resId, View itemView) {
            // resId tells which control in the row was tapped. A delete reaches the presenter only
            // after the confirm dialog calls back.
            switch (resId) {
                case R.id.edit:
                    startActivityForResult(AddressEditActivity.newIntent(itemView.getContext(), address), REQUEST_CODE_EDIT);
                    break;
                case R.id.delete:
                    DialogUtils.showConfirmDialog(itemView.getContext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getPresenter().deleteAddress(address);
                        }
                    }, R.string.delete_address_hint_msg);
                    break;
                case R.id.is_default_address:
                    getPresenter().setDefaultAddress(address);
                    break;
            }
        }
    };

    @NonNull
    @Override
    public AddressManageContract.AddressManagePresenter createPresenter() {
        return createManagerPresenter();
    }

    @Override
    public void setData(List<Address> data) {
        showAddresses(data);
    }

    public static Intent newIntent(Context context, ArrayList<Address> addresses) {
        return new Intent(context, AddressManagerActivity.class).putParcelableArrayListExtra(ADDRESS_LIST_KEY, addresses);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(this, R.layout.activity_address_manager, null);
        // The content view must be set before setupRecyclerView, which looks up the recycler by id
        // in it.
        setupContentView(contentView);
        setupToolbar();
        setupRecyclerView();
        loadAddresses();
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter();
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    private void loadAddresses() {
        ArrayList<Address> addresses = getIntent().getParcelableArrayListExtra(ADDRESS_LIST_KEY);
        adapter.setItems(addresses);
        adapter.notifyDataSetChanged();
        // Content is shown straight from the intent's list, and this method starts no load.
        showContent();
    }

    private void setupToolbar() {
        ToolbarHelper.bind(this).setTitle(getString(R.string.manager_address))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    public void onAddAddress(View view) {
        // With no addresses yet, the new one is requested as the default. AddressEditActivity
        // reads this flag for new addresses, and the save then marks it with the default status.
        boolean isFirstAddress = adapter == null || adapter.getItemCount() == 0;
        startActivityForResult(AddressEditActivity.newDefaultAddressIntent(view.getContext(), isFirstAddress), REQUEST_CODE_EDIT);
    }

    @NonNull
    public AddressManageContract.AddressManagePresenter createManagerPresenter() {
        return new AddressManagePresenterImpl(ServiceFactory.createAddressSaveUseCase(), ServiceFactory.createAddressListUseCase());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void onAddressUpdated(Address address) {
        if (adapter != null && address != null) {
            changedAddressIds.add(address.getId());
            // A change to the current default address reloads the whole list instead of removing
            // one row.
            if (address.equals(adapter.getDefaultAddress()))
                getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
            else {
                dataChanged = true;
                // Any other changed address is taken out of the list. onActivityResult calls this
                // for deleted addresses.
                adapter.removeAddress(address);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void showAddresses(List<Address> addresses) {
        if (adapter != null) {
            // Any list set here counts as a change, including a reload delivered through setData.
            dataChanged = true;
            adapter.setItems(addresses);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddressAdded(Address address) {
        if (adapter != null) {
            changedAddressIds.add(address.getId());
            // 添加了新地址，数据一定发生变化了。
            dataChanged = true;
            // updateAddress handles both newly added and edited addresses, since the edit screen
            // returns both the same way.
            adapter.updateAddress(address);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from both the edit request and AddressListLceFactory's add request code are
        // handled. A non-OK result or a missing data intent is ignored.
        if ((requestCode == REQUEST_CODE_EDIT || requestCode == AddressListLceFactory.REQUEST_CODE_ADD_ADDRESS) && resultCode == RESULT_OK && data != null)
            try {
                // With an empty list, the whole list is reloaded instead of updating a row.
                if (adapter != null && adapter.getItemCount() == 0)
                    getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
                else {
                    // A result without an address extra makes getStatus throw, and that exception
                    // is only logged.
                    Address address = data.getParcelableExtra(AddressEditActivity.ADDRESS_KEY);
                    // status "3" means the address was deleted
                    if ("3".equals(address.getStatus()))
                        onAddressUpdated(address);
                    else
                        onAddressAdded(address);
                }
            } catch (Exception e) {
                Logger2.log(e);
            }
    }

    private void notifyAddressChanged() {
        // Nothing is broadcast when no address id was recorded. LocalBroadcastManager keeps the
        // broadcast inside this app's process.
        if (changedAddressIds != null && !changedAddressIds.isEmpty()) {
            Intent intent = new Intent("com.zalnomex.yjx.address.change");
            intent.putStringArrayListExtra("list_address_id", changedAddressIds);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    @Override
    public void finish() {
        // Without a change no result is set, so the caller receives RESULT_CANCELED, the Android
        // default, and keeps its list.
        if (dataChanged) {
            notifyAddressChanged();
            ArrayList<Address> addresses = adapter != null ? (ArrayList<Address>) adapter.getItems() : null;
            setResult(Activity.RESULT_OK, new Intent().putExtra(ADDRESS_LIST_KEY, addresses));
        }
        super.finish();
    }

    @Override
    public LceViewConfig mapError(Throwable e, boolean isPullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }
}
