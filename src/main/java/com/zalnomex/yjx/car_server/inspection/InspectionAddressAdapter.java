/*
 * Recycler adapter that renders InspectionPartner items as rows showing a name and an address, and
 * forwards row clicks to the item click listener inherited from BaseListAdapter. Creation and
 * binding are split into public helpers that the RecyclerView callbacks delegate to.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.car_server.InspectionPartner;

public class InspectionAddressAdapter extends BaseListAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ItemViewHolder.
        bindItemViewHolder((ItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_inspection_address, parent, false);
        return new ItemViewHolder(itemView);
    }

    public void bindItemViewHolder(final ItemViewHolder viewHolder, int position) {
        // getItem returns Object, so every item in the list must be an InspectionPartner or this
        // cast throws ClassCastException.
        final InspectionPartner bean = (InspectionPartner) getItem(position);
        // A new listener is set on every bind, replacing the one left by the row's previous item,
        // so the captured bean always matches the row being shown.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasItemClickListener()) {
                    // The position is read at click time from the holder instead of using the
                    // bind-time position, which can go stale after items move.
                    itemClickListener.onItemClick(bean, viewHolder.getPosition(), 0, view);
                }
            }
        });

        TextView tv = viewHolder.findView(R.id.inspection_address_title_tv, TextView.class);
        tv.setText(bean.getName());
        tv = viewHolder.findView(R.id.inspection_address_detail_tv, TextView.class);
        tv.setText(bean.getAddress());
    }


}
