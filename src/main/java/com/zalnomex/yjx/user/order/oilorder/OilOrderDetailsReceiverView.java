/*
 * Shows a consignee's name, phone and address in three text views inflated once at construction.
 * Both setters write only the values that are non-null, so a missing value keeps whatever text was
 * shown before.
 */
package com.zalnomex.yjx.user.order.oilorder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.user.order.OilOrderDetails;

public class OilOrderDetailsReceiverView extends LinearLayout {

    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;

    public OilOrderDetailsReceiverView(Context context) {
        super(context);
        initViews();
    }

    public OilOrderDetailsReceiverView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public OilOrderDetailsReceiverView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_oil_order_details_receiver, null);
        nameView = (TextView) view.findViewById(R.id.receiver_name);
        phoneView = (TextView) view.findViewById(R.id.receiver_phone);
        addressView = (TextView) view.findViewById(R.id.receiver_address);
        addView(view);
    }

    public void setAddress(OilOrderDetails.AddressEntity address) {
        // A null address leaves all three fields untouched.
        if (address == null) {
            return;
        }
        if (address.getConsignee() != null) {
            nameView.setText(address.getConsignee());
        }
        if (address.getPhone() != null) {
            phoneView.setText(address.getPhone());
        }
        // Only the detailed address is checked. The location is prepended with no separator; for
        // example, location "A" and detailed address "B" show "AB".
        if (address.getDetailedAddress() != null) {
            addressView.setText((address.getLocation() != null ? address.getLocation() : "")
                    + address.getDetailedAddress());
        }
    }

    /**
     * Same rule as setAddress for plain strings, but the address is shown exactly as given, with
     * no location prefix.
     */
    public void setReceiver(String name, String phone, String address) {
        if (name != null) {
            nameView.setText(name);
        }
        if (phone != null) {
            phoneView.setText(phone);
        }
        if (address != null) {
            addressView.setText(address);
        }
    }
}
