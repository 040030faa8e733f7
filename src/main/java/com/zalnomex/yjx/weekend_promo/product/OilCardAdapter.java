/*
 * Shows oil cards as grid rows and tracks one selected position. Creating and binding a row go
 * through inflateItemView and bindItem. bindItem fills in the prices and tag image, marks the row
 * from selectedPosition, and adds a click handler that moves the selection and reports it.
 * getSelectedCard reads the same field.
 */
package com.zalnomex.yjx.weekend_promo.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.data.oil_card.OilCard;
import com.zalnomex.yjx.util.FormatUtil;

public class OilCardAdapter extends BaseListAdapter {
    /**
     * Starts at 0, so the first card counts as selected before any tap.
     */
    private int selectedPosition = 0;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItemView(parent, viewType);
    }


    public ItemViewHolder inflateItemView(ViewGroup parent, int viewType) {
        return  new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_oil_card, parent, false));
    }

    public void bindItem(final ItemViewHolder holder, int position) {
        try {
            final OilCard card = (OilCard) getItem(position);
            // The shop price is cast to int, which drops any fraction. The sale price is formatted
            // with the #0.00 pattern.
            Context context = holder.itemView.getContext();

            //price and sale price
            holder.findView(R.id.price, TextView.class).setText(
                    context.getString(R.string.format_price, (int) card.getShopPrice()));
            holder.findView(R.id.sale_price, TextView.class).setText(context.getString(
                    R.string.format_sale_price, FormatUtil.formatNumber(card.getSalePrice(), "#0.00")));

            // tag
            if (card.getTags()!=null && !card.getTags().isEmpty()) {
                String url = card.getTags().get(0).getTagImgUrl();
                Glide.with(holder.itemView.getContext()).load(url).into(holder.findView(R.id.tag, ImageView.class));
            } else {
                // Rows are recycled, so clearing the image stops a card with no tags from showing
                // the tag of the card this row showed before.
                holder.findView(R.id.tag, ImageView.class).setImageDrawable(null);
            }

            // This is recomputed on every bind, so a row that notifyItemChanged rebinds picks up
            // the current selection.
            holder.itemView.setSelected(selectedPosition == position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasItemClickListener()) {
                        // Tapping the selected card does nothing. Example: selection 0, tap on row
                        // 2. Row 0 is queued for rebind, selectedPosition becomes 2 before that
                        // rebind runs (so row 0 redraws unselected), row 2 is marked at once, and
                        // then the listener gets the card.
                        if (OilCardAdapter.this.selectedPosition != holder.getAdapterPosition()) {
                            deselectItem(OilCardAdapter.this.selectedPosition);
                            OilCardAdapter.this.selectedPosition = holder.getAdapterPosition();
                            v.setSelected(true);
                            itemClickListener.onItemClick(card, holder.getAdapterPosition(), 0, v);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any failure, such as an item that is not an OilCard, is logged, and the row stays as
            // far as binding got.
            Logger2.log(e);
        }
    }

    private void deselectItem(int position) {
        // Ignores -1 and positions beyond the current item count.
        if (position > -1 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    public OilCard getSelectedCard() {
        return (OilCard) getItem(selectedPosition);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row so each one re-reads selectedPosition.
        notifyDataSetChanged();
    }
}
