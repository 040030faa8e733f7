/*
 * Shows the user's saved addresses for choosing one. Tapping a row returns that address to the
 * caller as RESULT_OK and closes the screen. The list arrives from the LCE presenter through
 * setData, with pull-to-refresh on the recycler view. The manage menu item opens
 * AddressManagerActivity with the current items, and its result either replaces the list directly
 * or triggers a refresh.
 */
package com.zalnomex.yjx.user.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseLcePtrActivity<List<Address>, AddressContract2.AddressListView, AddressContract2.AddressListPresenter> implements AddressContract2.AddressListView{

    AddressChooseAdapter adapter;
    RecyclerView recyclerView;
    /**
     * This request code matches the manager screen's result in onActivityResult.
     */
    private final int REQUEST_CODE_MANAGE = 4113;

    public static final String ADDRESS_KEY = "address";

    ItemClickListener<Address> itemClickListener = new ItemClickListener<Address>() {
        @Override
        public void onItemClick(Address item, int position, int resId, View itemView) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(ADDRESS_KEY, item));
            finish();
        }
    };

    @NonNull
    @Override
    public AddressContract2.AddressListPresenter createPresenter() {
        return createListPresenter();
    }

    @Override
    public void setData(List<Address> data) {
        showAddresses(data);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, AddressListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before data arrives, since setData writes only into an existing
        // adapter.
        setupRecyclerView();
        setupToolbar();
    }

    private void setupToolbar() {
        ToolbarHelper.bind(this)
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle(getString(R.string.choose_address));
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressChooseAdapter();
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // Data is loaded only when the adapter holds no items.
        if (adapter.getItemCount() == 0)
            getPresenter().loadData(LcePresenter.LoadType.LOAD_POP);
    }

    @NonNull
    public AddressContract2.AddressListPresenter createListPresenter() {
        return new AddressListPresenterImpl(ServiceFactory.createAddressListUseCase());
    }

    public void showAddresses(List<Address> addresses) {
        // Data delivered before the adapter exists is ignored.
        if (adapter != null) {
            adapter.setItems(addresses);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public View createContentView() {
        return View.inflate(this, R.layout.view_recycler, null);
    }

    @Override
    public LceViewConfig mapError(Throwable e, boolean isPullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manager_address, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == R.id.manager) {
            handled = true;
            // The manager opens only with a non-empty list. The cast requires the adapter's item
            // list to be an ArrayList so it can go into the intent as a parcelable list.
            if (adapter != null && adapter.getItemCount() > 0)
                startActivityForResult(AddressManagerActivity.newIntent(this, (ArrayList<Address>)adapter.getItems()), REQUEST_CODE_MANAGE);
            else
                showToast(R.string.error_address_list_empty);
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The else belongs to the inner null check. A RESULT_OK with data shows the returned list
        // as is, and a RESULT_OK without data triggers a refresh. Any other request code or result
        // changes nothing. Example: the manager closes after one of three addresses was deleted
        // and returns the remaining two, which replace the list without a new load.
        if (requestCode == REQUEST_CODE_MANAGE && resultCode == Activity.RESULT_OK)
            if (data != null)
            showAddresses(data.<Address>getParcelableArrayListExtra(AddressManagerActivity.ADDRESS_LIST_KEY));
            else
                getPresenter().loadData(LcePresenter.LoadType.LOAD_REFRESH);
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Passes the recycler view instead of the content root, so the list itself decides whether
        // a pull can start a refresh.
        return super.canRefresh(frame, recyclerView, header);
    }

}
