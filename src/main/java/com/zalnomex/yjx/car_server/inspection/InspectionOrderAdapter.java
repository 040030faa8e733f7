/*
 * Shows inspection orders as list rows, each with plate number, duty time, serial number and a
 * coloured status label. Rows are inflated from item_inspectionorder and bound by looking up four
 * text views by id. A tap on a row passes the bound order to the item click listener, if one is
 * registered.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

public class InspectionOrderAdapter extends BaseListAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_inspectionorder, parent, false));
        return holder;
    }

    public void bindItemViewHolder(final ItemViewHolder holder, int position) {
        try {
            // Any failure while binding, such as an item that is not an InspectionOrder.Order or a
            // missing view, is caught and logged. The row may then be left partly filled, but the
            // list does not crash.
            final InspectionOrder.Order order = (InspectionOrder.Order) getItem(position);

            TextView carNo = (TextView) holder.findView(R.id.tv_car_no);
            TextView dateTime = (TextView) holder.findView(R.id.tv_date_time);
            TextView serialNo = (TextView) holder.findView(R.id.tv_serialNo);
            TextView status = (TextView) holder.findView(R.id.tv_status);

            carNo.setText(order.getPlateNumber());
            dateTime.setText(order.getDutyTime());
            serialNo.setText(order.getSerialNo());
            status.setText(order.getOrderStatus());

            // getOrderTextColor supplies a colour resource id, which is turned into the actual
            // colour through the view's resources.
            status.setTextColor(status.getResources().getColor(order.getOrderTextColor()));
            status.setBackgroundResource(order.getBackgroundDrawableRes());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasItemClickListener()) {
                        return;
                    }
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it stays correct after items move.
                    itemClickListener.onItemClick(order, holder.getAdapterPosition(), 0, v);
                }
            });
        } catch (Exception e) {
            Logger2.e(e);
        }
    }
}
