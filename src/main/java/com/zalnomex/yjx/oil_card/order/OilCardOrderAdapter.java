/*
 * Shows oil-card order groups in a RecyclerView as one flat item list, where each group row can be
 * followed by its own order rows. setGroups builds that list, and insertOrders and collapseGroup
 * splice a group's orders in or out right after the group row. getItemViewType tells the two row
 * kinds apart by class. Taps on group and order rows go to the inherited item click listener with
 * the tapped view id, which leaves loading and state changes to that listener.
 */
package com.zalnomex.yjx.oil_card.order;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.data.oil_card.OilCardOrder;
import com.zalnomex.yjx.data.oil_card.OilCardOrderGroup;

import java.util.ArrayList;
import java.util.List;

public class OilCardOrderAdapter extends BaseListAdapter {
    /**
     * Holds only the groups whose send state is "1"; getGroupCount reports how many there are, not
     * how many rows are shown.
     */
    private List<OilCardOrderGroup> groups;
    /**
     * View type 0 is a group row and 1 is an order row; getItemViewType and newViewHolder use
     * these literals directly.
     */
    private final int groupItemType =  0;
    private final int orderItemType = 1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent,viewType);
    }

    /**
     * Replaces the whole list, and null clears both the groups and the items. Orders already
     * attached to a group are flattened right after it, so that group appears expanded. Example:
     * group A with two orders and group B with none give the items [A, a1, a2, B].
     */
    public void setGroups(List<OilCardOrderGroup> groups) {
        if (groups == null){
            this.groups = null;
            this.setItems(null);
            return;
        }
        List<Object> flatItems = new ArrayList<>();

        this.groups = new ArrayList<>();
        for (OilCardOrderGroup group : groups) {
            // Only groups in send state "1" are kept for counting, but every group still gets a
            // row.
            if ("1".equals(group.getSendState())) {
                this.groups.add(group);
            }
            flatItems.add(group);
            List<OilCardOrder> orders = group.getOilCardOrders();
            if (orders != null && !orders.isEmpty()) {
                flatItems.addAll(orders);
            }
        }
        setItems(flatItems);
    }

    public int getGroupCount() {
        return this.groups == null ? 0 : this.groups.size();
    }

    /**
     * Expands a group by attaching the orders to the group matching orderId and inserting them
     * just after its row. Does nothing for null or empty orders, before setGroups has supplied
     * items, or when no equal group is found.
     */
    public void insertOrders(List<OilCardOrder> orders, String orderId) {
        if (orders == null || orders.isEmpty() || items == null) return;
        // Finds the first item equal to a group built from orderId alone, so the match rests on
        // OilCardOrderGroup equality.
        int position = items.indexOf(new OilCardOrderGroup(orderId));
        if (position != -1 && items.get(position) instanceof OilCardOrderGroup){
            ((OilCardOrderGroup)(items.get(position))).setOilCardOrders(orders);
            // For a group at position 3 with two orders, the orders land at 4 and 5, and
            // notifyItemRangeInserted(4, 2) animates exactly those rows.
            items.addAll(position + 1, orders);
            notifyItemRangeInserted(position + 1, orders.size());
        }
    }

    /**
     * Collapses a group by detaching its orders and removing them from the items. The notified
     * range assumes those rows sit directly after the group, which is where insertOrders and
     * setGroups put them.
     */
    public void collapseGroup(String orderId) {
        if (items == null || StringUtils.isEmpty(orderId)) return;
        int position = items.indexOf(new OilCardOrderGroup(orderId));
        if (position != -1 && items.get(position) instanceof OilCardOrderGroup){
            List<OilCardOrder> orders = ((OilCardOrderGroup)(items.get(position))).getOilCardOrders();
            ((OilCardOrderGroup)(items.get(position))).setOilCardOrders(null);
            if (orders != null){
                // removeAll drops every item equal to any of the orders, and the notified range
                // starts right after the group row.
                items.removeAll(orders);
                notifyItemRangeRemoved(position+1,orders.size());
            }
        }
    }

    /**
     * Inflates the group layout for view type 0 and the order layout for any other type.
     */
    public ItemViewHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.item_oil_order : R.layout.item_oil_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof OilCardOrderGroup ? 0 : 1;
    }

    /**
     * Binds according to the item's class; any exception while binding is logged and the row is
     * left as it was.
     */
    public void bindItem(ItemViewHolder holder, int position) {
        try {
            Object item = getItem(position);
            if (item instanceof OilCardOrderGroup){
                bindGroup(holder, (OilCardOrderGroup) item);
            }else {
                bindOrder(holder, (OilCardOrder) item);
            }
        } catch (Exception e) {
            Logger2.log(e);
        }
    }

    public void bindGroup(ItemViewHolder holder, final OilCardOrderGroup group) {
        Resources res = holder.itemView.getResources();
        holder.findView(R.id.order, TextView.class).setText(group.getOrderId());
        // Prices are cast to int before formatting, so any fractional part is dropped from the
        // display.
        holder.findView(R.id.price, TextView.class).setText(res.getString(R.string.format_price, (int)group.getTotalPrice()));
        holder.findView(R.id.balance, TextView.class).setText(res.getString(R.string.format_oil_surplus, (int)group.getSurplusPrice(), group.getSurplusNumber()));
        // Send state "1" hides the get-oil button but keeps its space (INVISIBLE) and shows the
        // unreceived marker; otherwise the marker is removed from the layout (GONE).
        if ("1".equals(group.getSendState())){
            holder.findView(R.id.get_oil_item).setVisibility(View.INVISIBLE);
            holder.findView(R.id.get_oil_item).setClickable(false);
            holder.findView(R.id.unreceived).setVisibility(View.VISIBLE);
        }else {
            holder.findView(R.id.get_oil_item).setVisibility(View.VISIBLE);
            holder.findView(R.id.unreceived).setVisibility(View.GONE);
        }
        // Selected means the group currently carries orders, that is, it is expanded; this is
        // reapplied on every bind so recycled holders don't keep a stale state.
        holder.findView(R.id.get_oil_item).setSelected(group.getOilCardOrders() != null);
        holder.findView(R.id.get_oil_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasItemClickListener()) {
                    // The selection flips before the listener runs, so the listener sees the new
                    // state on v. The adapter position is read at click time, not captured at bind
                    // time.
                    v.setSelected(!v.isSelected());
                    itemClickListener.onItemClick(group, holder.getAdapterPosition(), R.id.get_oil_item, v);
                }
            }
        });
        holder.findView(R.id.unreceived).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasItemClickListener()) {
                    itemClickListener.onItemClick(group, holder.getAdapterPosition(), R.id.unreceived, v);
                }
            }
        });
    }

    public void bindOrder(ItemViewHolder holder, final OilCardOrder order) {
        Resources res = holder.itemView.getResources();
        holder.findView(R.id.title, TextView.class).setText(res.getString(R.string.format_oil_card, order.getPanAmt()));
        TextView checkView = holder.findView(R.id.check_oil_card_code, TextView.class);
        checkView.setText(order.getStatusString());
        // Reset on every bind because holders are recycled between orders.
        checkView.setSelected(false);
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasItemClickListener()) {
                    itemClickListener.onItemClick(order, holder.getAdapterPosition(), R.id.check_oil_card_code, v);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasItemClickListener()) {
                    itemClickListener.onItemClick(order, holder.getAdapterPosition(),R.id.item_root,v);
                }
            }
        });
    }
}
