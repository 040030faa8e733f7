/*
 * Renders one row per violation record in a RecyclerView: time, place, action, status, deducted
 * points, fine and whether a debt exists. Rows not yet processed get a process button. A tap on it
 * passes the record, its current adapter position and the button id to the item click listener
 * held by the base adapter.
 */
package com.zalnomex.yjx.car_server.illegal;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.car_server.CarIllegal;

/**
 * 违法记录列表 Adapter
 */

public class CarIllegalAdapter extends BaseListAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindItem((ItemViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_car_illegal, parent, false));

    }

    public void bindItem(final ItemViewHolder holder, final int position) {
        // The base adapter stores items untyped, and they must be CarIllegal here.
        final CarIllegal illegal = (CarIllegal) getItem(position);
        holder.findView(R.id.illegal_time, TextView.class)
                .setText(illegal.getCreatedAtStr());

        holder.findView(R.id.illegal_address, TextView.class)
                .setText(illegal.getPlace());

        holder.findView(R.id.illegal_action, TextView.class)
                .setText(illegal.getAction());

        // getStatusStringRes supplies a string resource id, so setText(int) looks up the text.
        holder.findView(R.id.illegal_status, TextView.class)
                .setText(illegal.getStatusStringRes());

        Resources res = holder.itemView.getResources();

        holder.findView(R.id.illegal_deduct, TextView.class)
                .setText(res.getString(R.string.illegal_deduct_format, illegal.getDockPoints()));

        // The cast drops any fractional part, so a fine of 200.5 shows as 200.
        holder.findView(R.id.illegal_penalty, TextView.class)
                .setText(res.getString(R.string.illegal_penalty_format, (int) illegal.getPenaltyAmount()));

        holder.findView(R.id.illegal_debt, TextView.class)
                .setText(res.getString(R.string.illegal_debt_format, illegal.hasPenalty() ? "有" : "无"));

        // Status 2 hides the button and any other status shows it. Because rows are recycled, both
        // branches must set visibility.
        if (2 == illegal.getStatus()) { //status 2: 已处理
            holder.findView(R.id.illegal_consume).setVisibility(View.GONE);
        } else {//还未消费
            // The button is disabled when the record has an outstanding penalty.
            holder.findView(R.id.illegal_consume).setEnabled(!illegal.hasPenalty()); //有欠款 置灰
            holder.findView(R.id.illegal_consume).setVisibility(View.VISIBLE);
            holder.findView(R.id.illegal_consume).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hasItemClickListener()) {
                        // The position is read at tap time rather than bind time, so it stays
                        // correct after items move.
                        CarIllegalAdapter.this.itemClickListener.onItemClick(illegal
                                , holder.getAdapterPosition(), R.id.illegal_consume, view);
                    }
                }
            });
        }
    }

}
