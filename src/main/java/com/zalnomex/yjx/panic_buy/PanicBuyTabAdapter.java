/*
 * Adapter for the panic-buy tab strip: each item is a String shown in the one TextView of
 * item_panic_buy_tab. bindTabItem casts items directly, so an item that is not a String throws
 * ClassCastException.
 */
package com.zalnomex.yjx.panic_buy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;

public class PanicBuyTabAdapter extends BaseListAdapter {
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTabItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTabViewHolder(parent, viewType);
    }

    public PanicBuyTabAdapter(Context context) {
        this.context = context;
    }

    public void bindTabItem(final ItemViewHolder holder, int position) {
        final String name = (String) getItem(position);
        final TextView textView = (TextView) holder.findView(R.id.item_panic_buy_name);
        textView.setText(name);
        textView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(name, holder.getAdapterPosition(), R.id.item_panic_buy_name, v);
                }
            }
        });
    }

    public ItemViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every tab uses the same layout, inflated without attaching so that
        // the RecyclerView adds it.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_panic_buy_tab, parent, false));

    }

}
