/*
 * Binds each UserOrder to a plain item_orderlist_new row with the violation action from the first
 * item's goods JSON, a labelled creation time and a text status from sendStatus. Only taps on the
 * violation area are forwarded, to the base adapter's item click listener with layout_illegal and
 * the row's current position.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.FormatUtil;

/**
 * 违章订单列表项Adapter
 */

public class IllegalOrderSimpleAdapter extends BaseListAdapter {
	/**
	 * Set only by the constructor and used just to resolve the status color.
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

	public IllegalOrderSimpleAdapter(Context context) {
		this.context = context;
	}

	public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderlist_new, parent, false));
	}

	public void bindOrderItem(final ItemViewHolder holder, int position) {
		final UserOrder order = (UserOrder) getItem(position);
		TextView tvIllegalAction = (TextView) holder.findView(R.id.illegal_action);
		TextView tvIllegalStatus = (TextView) holder.findView(R.id.deal_status);
		TextView tvOrderCreateTime = (TextView) holder.findView(R.id.tv_order_createtime);
		LinearLayout layoutIllegal = (LinearLayout) holder.findView(R.id.layout_illegal);
		// An order without items or without goods JSON shows an empty action.
		String goodsMsg = order.getOrdersItems() != null && !order.getOrdersItems().isEmpty() ? order.getOrdersItems().get(0).getGoodsMsg() : null;
		// Gson yields null for an empty string too, so an empty goods message also leaves the
		// action blank.
		Illegal illegal = goodsMsg == null ? null : new Gson().fromJson(goodsMsg, Illegal.class);
		tvIllegalAction.setText(illegal != null ? illegal.getAction() : "");
		tvOrderCreateTime.setText("生成订单时间：" + FormatUtil.formatDate(order.getCreateTime(), "yyyy-MM-dd HH:mm", false));
		// An unknown status clears the text.
		switch (order.getSendStatus()) {
			case 1:
				tvIllegalStatus.setText("处理中...");
				break;
			case 2:
				tvIllegalStatus.setText("处理失败");
				break;
			case 3:
				tvIllegalStatus.setText("处理成功");
				break;
			default:
				tvIllegalStatus.setText("");
				break;
		}
		// One red color is set for every status after the switch, so a recycled row never keeps a
		// different color.
		tvIllegalStatus.setTextColor(context.getResources().getColor(R.color.color_red));
		// This row has no delete button, so layout_illegal is the only id this adapter sends.
		layoutIllegal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onItemClick(order, holder.getAdapterPosition(), R.id.layout_illegal, v);
			}
		});
	}

}
