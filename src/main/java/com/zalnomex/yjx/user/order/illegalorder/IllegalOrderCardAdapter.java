/*
 * Binds each UserOrder to an item_orderlist_new2 card showing creation time, a processing status
 * taken from sendStatus, and the plate and action read from the first item's goods JSON. The
 * status decides the status color and whether the delete button shows. Delete and violation-area
 * taps go straight to the base adapter's item click listener, with no confirmation, carrying the
 * view id and the row's current position.
 */
package com.zalnomex.yjx.user.order.illegalorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zalnomex.yjx.util.FormatUtil;

/**
 * 订单列表项Adapter
 */

public class IllegalOrderCardAdapter extends BaseListAdapter {
	/**
	 * Set only by the constructor and used to resolve the status text colors.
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

	public IllegalOrderCardAdapter(Context context) {
		this.context = context;
	}

	public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderlist_new2, parent, false));
	}

	public void bindOrderItem(final ItemViewHolder holder, int position) {
		final UserOrder order = (UserOrder) getItem(position);
		TextView tvIllegalAction = (TextView) holder.findView(R.id.illegal_action);
		TextView tvIllegalStatus = (TextView) holder.findView(R.id.deal_status);
		TextView tvIllegalCar = (TextView) holder.findView(R.id.illegal_car);
		TextView tvOrderCreateTime = (TextView) holder.findView(R.id.tv_order_createtime);
		LinearLayout layoutIllegal = (LinearLayout) holder.findView(R.id.layout_illegal);
		Button btnDeleteOrder = (Button) holder.findView(R.id.btn_delete_order);
		// The listener is attached on every bind, but the button is visible only for status 3, so
		// other rows cannot trigger a delete.
		btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onItemClick(order, holder.getAdapterPosition(), R.id.btn_delete_order, v);
			}
		});

		tvOrderCreateTime.setText(FormatUtil.formatDate(order.getCreateTime(), "yyyy-MM-dd HH:mm", false));
		// Each branch sets text, color and visibility together so a recycled row keeps nothing
		// from its previous order. Status 1 is in progress and 2 is failed, both yellow. Status 3
		// is success, in white, with the delete button shown. Any other value, say 0, falls to the
		// unprocessed default.
		switch (order.getSendStatus()) {
			case 1:
				tvIllegalStatus.setText("处理中");
				tvIllegalStatus.setTextColor(context.getResources().getColor(R.color.little_yellow));
				btnDeleteOrder.setVisibility(View.GONE);
				break;
			case 2:
				tvIllegalStatus.setText("处理失败");
				tvIllegalStatus.setTextColor(context.getResources().getColor(R.color.little_yellow));
				btnDeleteOrder.setVisibility(View.GONE);
				break;
			case 3:
				tvIllegalStatus.setText("处理成功");
				tvIllegalStatus.setTextColor(context.getResources().getColor(R.color.white));
				btnDeleteOrder.setVisibility(View.VISIBLE);
				break;
			default:
				tvIllegalStatus.setText("未处理");
				tvIllegalStatus.setTextColor(context.getResources().getColor(R.color.little_yellow));
				btnDeleteOrder.setVisibility(View.GONE);
				break;

		}
		layoutIllegal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onItemClick(order, holder.getAdapterPosition(), R.id.layout_illegal, v);
			}
		});
		// Every step is guarded. Missing items, empty JSON or empty fields leave the views
		// empty, since they are cleared first for a reused row.
		tvIllegalCar.setText("");
		tvIllegalAction.setText("");
		// Only the first item is read; a null or empty goods message skips parsing entirely.
		if (order.getOrdersItems()!=null && order.getOrdersItems().size()>0 && !TextUtils.isEmpty(order.getOrdersItems().get(0).getGoodsMsg())) {
			Illegal illegal = new Gson().fromJson(order.getOrdersItems().get(0).getGoodsMsg(), Illegal.class);
			// The plate shown here comes from the goods JSON, not from the order's own plate
			// number.
			if (illegal!=null && !TextUtils.isEmpty(illegal.getPlateNumber())) {
				tvIllegalCar.setText(illegal.getPlateNumber());
			}
			if (illegal!=null && !TextUtils.isEmpty(illegal.getAction())) {
				tvIllegalAction.setText(illegal.getAction());
			}
		}
	}
}
