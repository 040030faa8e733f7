/*
 * Binds NewCoupon items to RecyclerView rows and, in selectable mode, tracks the chosen coupons by
 * id. getItemViewType returns the coupon's state, so state 0 inflates the normal layout and every
 * other state inflates the select layout. Binding sets a click handler, fills the text views and,
 * for state-0 rows, sets the select icon from the selection map. A click leaves at most one coupon
 * selected and redraws every row through notifyDataSetChanged. getSelectedCoupons gives callers a
 * copy.
 */
package com.zalnomex.yjx.user.coupon.v2_2_3;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewCouponAdapter extends BaseListAdapter {

    /**
     * Only the value 1 enables click selection and shows the select icon. Any other value renders
     * rows that cannot be selected.
     */
    private int mode;
    /**
     * Keyed by coupon id, so two coupons with the same id share one slot.
     */
    private Map<String, NewCoupon> selectedCoupons;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public NewCouponAdapter(int mode) {
        this.mode = mode;
        selectedCoupons = new HashMap<>();
    }

    /**
     * Adds a preselected coupon without clearing the others, and ignores null. No redraw happens
     * here, so the icons change only at the next bind.
     */
    public void addCoupon(NewCoupon coupon) {
        if (coupon != null) {
            selectedCoupons.put(coupon.getId(), coupon);
        }
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflateItem(parent, viewType));
    }

    private View inflateItem(ViewGroup parent, int viewType) {
        // Type 0 gets item_coupon_normal. Any other type, for example state 2, gets
        // item_coupon_select.
        int layoutId = viewType == 0 ?
                R.layout.item_coupon_normal : R.layout.item_coupon_select;
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
    }

    public void bindItem(final ItemViewHolder holder, int position) {
        // The cast requires the list to hold only NewCoupon items.
        final NewCoupon coupon = (NewCoupon) getItem(position);

        bindClick(holder, coupon);

        bindDetails(coupon, holder);

        bindSelectIcon(coupon, holder);

    }

    private void bindClick(ItemViewHolder holder, final NewCoupon coupon) {
        // mode 1: coupons can be selected
        if (mode == 1) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggleSelection(coupon, holder);
                }
            });
        }
    }

    /**
     * Trace: with A selected, clicking A finds it present, clears the map and leaves nothing
     * selected. Clicking B instead clears A and stores B. The clear before the put is what keeps a
     * click to a single selection.
     */
    private void toggleSelection(NewCoupon coupon, ItemViewHolder holder) {
        boolean selected = selectedCoupons.containsKey(coupon.getId());
        selectedCoupons.clear();
        if (!selected) {
            selectedCoupons.put(coupon.getId(), coupon);
        }
        notifyDataSetChanged();
    }

    private void bindSelectIcon(NewCoupon coupon, ItemViewHolder holder) {
        // Rows in any state other than 0 leave the select icon untouched.
        if (coupon.getState() == 0) { //正常
            ImageView ivSelect = holder.findView(R.id.iv_coupon_select);
            ivSelect.setVisibility(getSelectIconVisibility(coupon));
            ivSelect.setImageResource(selectedCoupons.containsKey(coupon.getId()) ?
                    R.mipmap.new_coupon_selected : R.mipmap.new_coupon_unselect);
        }
    }

    private int getSelectIconVisibility(NewCoupon c) {
        return mode == 1 ? View.VISIBLE : View.GONE;
    }

    private void bindDetails(NewCoupon coupon, ItemViewHolder holder) {
        TextView tvPrice = holder.findView(R.id.tv_coupon_price);
        TextView tvType = holder.findView(R.id.tv_coupon_type);
        TextView tvAging = holder.findView(R.id.tv_coupon_aging);
        TextView tvRule = holder.findView(R.id.tv_coupon_rule);
        TextView tvDesc = holder.findView(R.id.tv_new_coupon_desc);

        // String.valueOf hands setText text rather than a number. An int passed directly would be
        // read as a resource id.
        tvPrice.setText(String.valueOf(coupon.getPrice()));
        tvType.setText("优惠券");
        tvAging.setText(coupon.getAging());
        tvRule.setText(coupon.getRule());
        tvDesc.setText(coupon.getDesc());
    }

    /**
     * Returns a new list, so callers can change it without touching the selection. Its order
     * follows HashMap iteration, not list position.
     */
    public List<NewCoupon> getSelectedCoupons() {
        return new ArrayList<>(selectedCoupons.values());
    }

    /**
     * The view type is the coupon state, which inflateItem maps to a layout.
     */
    @Override
    public int getItemViewType(int position) {
        NewCoupon coupon = (NewCoupon) getItem(position);
        return coupon.getState();
    }


}
