/*
 * Fills gift order rows in the single item_gift_order layout. It turns each order's name, price
 * and numeric status codes into text. Pay status, pay type and send status each map fixed codes to
 * fixed labels, with a fallback for any other value.
 */
package com.zalnomex.yjx.user.order.giftorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;

public class GiftOrderAdapter extends BaseListAdapter<GiftOrder> {

    private Context context;

    public GiftOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_order, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        GiftOrder giftOrder = getItem(position);
        TextView orderGoodsName = (TextView) holder.findView(R.id.order_goods_name);
        TextView orderPayPrice = (TextView) holder.findView(R.id.order_pay_price);
        TextView orderPayStatus = (TextView) holder.findView(R.id.order_pay_status);
        TextView orderPayWay = (TextView) holder.findView(R.id.order_pay_way);
        TextView orderSendStatus = (TextView) holder.findView(R.id.order_send_status);
        if (!TextUtils.isEmpty(giftOrder.getGoodsName())) {
            orderGoodsName.setText(giftOrder.getGoodsName());
        } else {
            orderGoodsName.setText("");
        }
        // The price is shown as String.valueOf renders it, with no currency or formatting added.
        orderPayPrice.setText(String.valueOf(giftOrder.getGoodsPrice()));

        // Codes 1 through 4 each have their own label; any other value, such as 0 or 5, gets the
        // fallback label.
        switch (giftOrder.getPayStatus()) {
            case 1:
                orderPayStatus.setText("未支付");
                break;
            case 2:
                orderPayStatus.setText("支付中");
                break;
            case 3:
                orderPayStatus.setText("支付成功");
                break;
            case 4:
                orderPayStatus.setText("支付异常");
                break;
            default:
                orderPayStatus.setText("未知");
                break;
        }

        // Pay type counts from 0, unlike the other two codes, so 0 through 4 are labelled and
        // anything else gets the fallback.
        switch (giftOrder.getPayType()) {
            case 0:
                orderPayWay.setText("建行安全信息卡支付");
                break;
            case 1:
                orderPayWay.setText("银联支付");
                break;
            case 2:
                orderPayWay.setText("微信支付");
                break;
            case 3:
                orderPayWay.setText("支付宝支付");
                break;
            case 4:
                orderPayWay.setText("小程序支付");
                break;
            default:
                orderPayWay.setText("未获取");
                break;
        }

        // Only 1 through 3 are labelled. Any other send status sets empty text, which also blanks
        // whatever a recycled row showed before.
        switch (giftOrder.getSendStatus()) {
            case 1:
                orderSendStatus.setText("待发货");
                break;
            case 2:
                orderSendStatus.setText("发货中");
                break;
            case 3:
                orderSendStatus.setText("发货成功");
                break;
            default:
                orderSendStatus.setText("");
                break;
        }
    }
}
