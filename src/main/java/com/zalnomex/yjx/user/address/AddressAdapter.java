/*
 * Shows a list of Address items, one item_manager_address row each, and sends clicks on each row's
 * default toggle, delete and edit views to the adapter's item click listener along with the
 * clicked view's id, so one listener can tell the three actions apart. It also tracks which
 * address is the default. An Address whose status is "2" is the default: setItems picks it out of
 * a new list, and updateAddress moves the mark, setting the previous default's status to "1".
 * getDefaultAddress returns null until some item with status "2" has been seen.
 */
package com.zalnomex.yjx.user.address;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.address.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseListAdapter {

    /**
     * The address whose status is "2". setItems and updateAddress set it, and getDefaultAddress
     * reads it.
     */
    private Address defaultAddress;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        bindAddressItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is not used.
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_manager_address, parent, false));
    }

    /**
     * Fills the name, phone and address texts and marks the default toggle selected when the
     * status is "2". Any exception during binding is caught and printed, so a bad item leaves its
     * row partly filled instead of crashing the list.
     */
    public void bindAddressItem(final ItemViewHolder holder, final int position) {
        try {
            final Address address = (Address) getItem(position);
            holder.findView(R.id.name, TextView.class).setText(address.getConsignee());
            holder.findView(R.id.phone, TextView.class).setText(address.getPhone());
            holder.findView(R.id.address, TextView.class).setText(address.getDisplayAddress());
            holder.findView(R.id.is_default_address).setSelected("2".equals(address.getStatus()));
            holder.findView(R.id.is_default_address).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasItemClickListener()) {
                        // getAdapterPosition is read at click time rather than using the bound
                        // position, so the reported index stays right after rows above it are
                        // added or removed.
                        itemClickListener.onItemClick(address, holder.getAdapterPosition(), R.id.is_default_address, v);
                    }
                }
            });
            holder.findView(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasItemClickListener()) {
                        itemClickListener.onItemClick(address, holder.getAdapterPosition(), R.id.delete, v);
                    }
                }
            });
            holder.findView(R.id.edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasItemClickListener()) {
                        itemClickListener.onItemClick(address, holder.getAdapterPosition(), R.id.edit, v);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateAddress(@NonNull Address address) {
        List addresslist = getItems();
        if (addresslist == null) {
            addresslist = new ArrayList();
        }
        // Matching uses Address.equals. A match is replaced in place; otherwise the address is
        // appended.
        int index = addresslist.indexOf(address);
        if (index == -1) {
            addresslist.add(address);
        } else {
            addresslist.set(index, address);
        }
        // Example: the current default A has status "2"; updating with B of status "2" sets A to
        // "1" and makes B the default. An address with any other status leaves the default as it
        // was.
        if ("2".equals(address.getStatus())) {
            if (defaultAddress != null) {
                defaultAddress.setStatus("1");
            }
            defaultAddress = address;
        }
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
        if (items != null && !items.isEmpty()) {
            for (Address address : (List<Address>) items) {
                // If several items have status "2", the last one in list order becomes the
                // default.
                if ("2".equals(address.getStatus())) {
                    defaultAddress = address;
                }
            }
        }
    }

    public void removeAddress(Address address) {
        List addresslist = getItems();
        // A null address, or a null or empty list, is ignored; otherwise the first element equal
        // to the address is removed.
        if (address != null && addresslist != null && !addresslist.isEmpty()) {
            addresslist.remove(address);
        }
    }

    public Address getDefaultAddress() {
        return defaultAddress;
    }
}
