/*
 * Binds each UserOrder in a RecyclerView list to an item_orderlist row. The row shows violation
 * place, action, points, fine, times and plate, taken from the order and from the goods JSON of
 * its first item, which Gson parses into Illegal. Taps on the violation area, and confirmed taps
 * on the delete button, go to the base adapter's item click listener with the tapped view's id and
 * the row's current position, so the host decides what each does.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.FormatUtil;

public class IllegalOrderAdapter extends BaseListAdapter {

    /**
     * Only set through setContext, and used solely as the parent of the delete confirmation
     * dialog, so it must be set before a delete button can be tapped.
     */
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderlist, parent, false));
    }

    /**
     * Every list item must be a UserOrder, since the cast fails otherwise.
     */
    public void bindOrderItem(final ItemViewHolder holder, int position) {
        final UserOrder order = (UserOrder) getItem(position);
        TextView tvIllegalLocation = (TextView) holder.findView(R.id.tv_illegal_location);
        LinearLayout layoutIllegal = (LinearLayout) holder.findView(R.id.layout_illegal);
        TextView tvIllegalType = (TextView) holder.findView(R.id.tv_illegal_type);
        TextView tvIllegalScore = (TextView) holder.findView(R.id.tv_illegal_score);
        TextView tvIllegalFine = (TextView) holder.findView(R.id.tv_illegal_fine);
        TextView tvIllegalTime = (TextView) holder.findView(R.id.tv_illegal_time);
        TextView tvIllegalCar = (TextView) holder.findView(R.id.tv_illegal_car);
        TextView tvIllegalDealTime = (TextView) holder.findView(R.id.tv_illegal_deal_time);
        Button btnDeleteOrder = (Button) holder.findView(R.id.btn_delete_order);
        // An order without items or without goods JSON shows empty violation fields.
        UserOrder.OrdersItem item = order.getOrdersItems() != null && !order.getOrdersItems().isEmpty() ? order.getOrdersItems().get(0) : null;
        String goodsMsg = item != null ? item.getGoodsMsg() : null;
        Gson gson = new Gson();
        // Gson returns null for an empty string as well, so an empty goods message also leaves the
        // place, action and points blank.
        Illegal illegal = goodsMsg == null ? null : gson.fromJson(goodsMsg, Illegal.class);
        tvIllegalLocation.setText("：" + (illegal != null ? illegal.getPlace() : ""));
        tvIllegalType.setText("：" + (illegal != null ? illegal.getAction() : ""));
        tvIllegalScore.setText("：" + (illegal != null ? String.valueOf(illegal.getDockPoints()) : ""));
        // The fine takes a minus sign instead of the colon prefix the other fields share.
        tvIllegalFine.setText("-" + order.getPayPrice());
        tvIllegalTime.setText("：" + FormatUtil.formatDate(order.getCreateTime(), "yyyy-MM-dd HH:mm", false));
        tvIllegalCar.setText("：" + order.getPlateNumber());
        // The deal time is the first item's end process time, and is blank only when the order has
        // no item.
        tvIllegalDealTime.setText("：" + (item != null ? FormatUtil.formatDate(item.getEndProcessTime(), "yyyy-MM-dd HH:mm", false) : ""));


        btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click only opens a confirm dialog with the tip_order_delete text; the order
                // is forwarded only from the dialog's own listener.
                DialogUtils.showConfirmDialog(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // getAdapterPosition is read at click time because rows can move after
                        // binding, which makes the bound position stale.
                        itemClickListener.onItemClick(order, holder.getAdapterPosition(), R.id.btn_delete_order, v);
                    }
                }, R.string.tip_order_delete);
            }
        });
        layoutIllegal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(order, holder.getAdapterPosition(), R.id.layout_illegal, v);
            }
        });
    }

}
