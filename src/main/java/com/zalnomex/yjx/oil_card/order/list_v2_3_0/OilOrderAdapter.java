/*
 * Fills each row of the order list from one order. The order's state object supplies the status
 * title, an optional price line and the two action buttons, and the other fields are copied
 * straight from the order. Tapping a row opens the detail screen for the order's serial number.
 * The presenter passed in at construction goes to every state's getActions call, so the buttons
 * can call back into pay or cancel.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;

class OilOrderAdapter extends BaseListAdapter<OilOrderV230> {

    /**
     * Only used to hand to getActions, so the buttons it builds can reach payOrder and
     * cancelOrder.
     */
    OilOrderPresenter presenter;

    public OilOrderAdapter(OilOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_order_, parent, false);

        ItemViewHolder holder = new ItemViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final OilOrderV230 order = getItem(position);

        final TextView couponStatusView = (TextView) holder.findView(R.id.tv_oil_coupon_status);
        final TextView orderIdView = (TextView) holder.findView(R.id.tv_oil_order_id);
        final TextView denominationView = (TextView) holder.findView(R.id.tv_oil_coupon_denomination);
        final TextView couponNameView = (TextView) holder.findView(R.id.tv_oil_coupon_name);
        final TextView couponDescView = (TextView) holder.findView(R.id.tv_oil_coupon_desc);
        // The listener is set again on every bind, so a reused row always opens the order it now
        // shows and not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.openOilOrderDetails(holder.itemView.getContext(), order.getSerialNo());
            }
        });

        couponStatusView.setText(order.getState().getTitle());
        orderIdView.setText(order.getSerialNo());
        // The same total feeds both views: a total of 100 shows "100" here and "100元加油券" on the
        // next line.
        denominationView.setText(String.valueOf(order.getItemTotalValue()));
        couponNameView.setText(order.getItemTotalValue() + "元加油券");
        couponDescView.setText(order.getOilDetail());

        TextView payPriceView = (TextView) holder.findView(R.id.oil_order_pay_price_tv);
        Button option1Button = (Button) holder.findView(R.id.option_button_01);
        Button option2Button = (Button) holder.findView(R.id.option_button_02);

        bindDescription(order, payPriceView);
        bindButtons(order, option1Button, option2Button);
    }

    private void bindDescription(OilOrderV230 order, TextView textView) {
        String description = order.getState().getDescription();
        // TextUtils.isEmpty treats null and "" alike, so a paid or cancelled state, which returns
        // null, hides the line and a pending state shows it.
        if (!TextUtils.isEmpty(description)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(description);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void bindButtons(OilOrderV230 order, Button option1Button, Button option2Button) {
        // Each state must return at least two buttons: index 0 fills the first button and index 1
        // the second.
        OrderButton[] actions = order.getState().getActions(order, presenter);
        bindButton(option1Button, actions[0]);
        bindButton(option2Button, actions[1]);
    }

    private void bindButton(Button option1Button, OrderButton action1) {
        // A hidden action is gone from layout, not just invisible. Visibility is set in both
        // branches because a reused row may still carry an earlier setting.
        if (action1.isHidden()) {
            option1Button.setVisibility(View.GONE);
        } else {
            option1Button.setVisibility(View.VISIBLE);
            option1Button.setText(action1.getText());
            option1Button.setOnClickListener(action1.getListener());
        }
    }
}
