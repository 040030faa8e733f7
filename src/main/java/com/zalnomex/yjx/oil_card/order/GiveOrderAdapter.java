package com.zalnomex.yjx.oil_card.order;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.car_server.GiveOrder;
import com.zalnomex.yjx.util.FormatUtil;

/**
 * Rows of the given-orders list: what was given, to whom, when, and whether it was received.
 */
public class GiveOrderAdapter extends BaseListAdapter<GiveOrder> {

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_give_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        GiveOrder order = getItem(position);
        holder.findView(R.id.give_shop_name, TextView.class).setText(order.getShopName());
        holder.findView(R.id.give_send_user, TextView.class).setText(order.getSendUser());
        holder.findView(R.id.give_create_time, TextView.class).setText(
                FormatUtil.formatDate(order.getCreateTime(), "yyyy-MM-dd HH:mm", false));
        holder.findView(R.id.give_state, TextView.class).setText(
                order.isGive() ? R.string.give_state_received : R.string.give_state_waiting);
    }
}
