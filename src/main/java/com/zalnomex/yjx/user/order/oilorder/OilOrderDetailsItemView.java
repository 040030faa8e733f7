/*
 * Lists order items as name and price rows, or shows an empty tip when there are none. One
 * inflated layout holds both the row container and the tip. setItems rebuilds the whole list on
 * every call, and the activity calls it on each showOrderDetails.
 */
package com.zalnomex.yjx.user.order.oilorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.order.OilOrderDetails;

import java.util.List;

public class OilOrderDetailsItemView extends LinearLayout {

    /**
     * Same item type value the activity uses to decide whether to show the receiver section.
     */
    private static final int ITEM_TYPE_GIFT = 1;

    private LinearLayout itemContainer;
    private TextView emptyTipView;

    public OilOrderDetailsItemView(Context context) {
        super(context);
        initViews();
    }

    public OilOrderDetailsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OilOrderDetailsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_goods_details, null);
        emptyTipView = (TextView) layout.findViewById(R.id.tip_goods_details_null);
        itemContainer = (LinearLayout) layout.findViewById(R.id.layout_goods_details);
        addView(layout);
    }

    public void setItems(List<OilOrderDetails.OrderItemsEntity> items) {
        // Cleared first so repeated setItems calls replace rows instead of appending.
        if (itemContainer.getChildCount() >  0) {
            itemContainer.removeAllViews();
        }

        // A null or empty list hides the container and shows the tip. A non-empty list does the
        // reverse.
        if (items == null || items.size() == 0) {
            itemContainer.setVisibility(GONE);
            emptyTipView.setVisibility(VISIBLE);
        } else {
            for (OilOrderDetails.OrderItemsEntity item : items) {
                itemContainer.addView(createItemRow(item));
            }
            itemContainer.setVisibility(VISIBLE);
            emptyTipView.setVisibility(GONE);
        }
    }

    private View createItemRow(OilOrderDetails.OrderItemsEntity item) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_oil_order_details, null);
        TextView tvName = (TextView) itemView.findViewById(R.id.goods_name);
        TextView tvPrice = (TextView) itemView.findViewById(R.id.goods_unitprice_amount);
        tvName.setTextColor(getContext().getResources().getColor(R.color.grey));
        tvPrice.setTextColor(getContext().getResources().getColor(R.color.grey));
        // Joins the unit price and amount with "*" and computes no total. For example, unit price
        // 6.5 and amount 2 show "￥6.5*2".
        tvPrice.setText("￥" + item.getUnitPrice() + "*" + item.getAmount());
        // Gift items get a fixed prefix before their name; other item types show the name alone.
        if (item.getItemType() == ITEM_TYPE_GIFT) {
            tvName.setText("[赠品]" + item.getName());
        } else {
            tvName.setText(item.getName());
        }
        return itemView;
    }
}
