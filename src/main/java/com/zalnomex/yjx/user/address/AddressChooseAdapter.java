/*
 * Fills a RecyclerView list of addresses that the user picks from. Each row shows the consignee,
 * phone and display address of the item at its position, and a tap hands that address to the
 * adapter's item click listener. The RecyclerView callbacks only delegate to two public methods
 * that do the real work.
 */
package com.zalnomex.yjx.user.address;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.address.Address;

public class AddressChooseAdapter extends BaseListAdapter{

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddressItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_address, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindAddressItem(final ItemViewHolder holder, int position) {
        try {
            // A failure while reading or binding an item is logged instead of thrown, so that row
            // stays unfilled rather than crashing the list.
            final Address address = (Address) getItem(position);
            holder.findView(R.id.name, TextView.class).setText(address.getConsignee());
            holder.findView(R.id.phone, TextView.class).setText(address.getPhone());
            holder.findView(R.id.address, TextView.class).setText(address.getDisplayAddress());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time with getAdapterPosition, so it stays
                    // correct if rows moved after binding. 0 is passed as the resource id because
                    // the whole row is the click target.
                    if (hasItemClickListener())
                        itemClickListener.onItemClick(address, holder.getAdapterPosition(), 0, v);
                }
            });
        } catch (Exception e) {
            Logger2.log(e);
        }
    }
}
