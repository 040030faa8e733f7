/*
 * Grid adapter for the purchasable cards that tracks one selected position and reports the
 * selected card. setItems pushes the card at that position to the OnCardSelectedListener, or null
 * for an empty list, and resets to 0 when the old position no longer fits. A tap on an unselected
 * item refreshes the old row, moves the selection and forwards the card to the base class's item
 * click listener. The click path does not call OnCardSelectedListener itself.
 */
package com.zalnomex.yjx.oil_card.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.data.oil_card.OilCard;
import com.bumptech.glide.Glide;
import com.zalnomex.yjx.util.FormatUtil;

import java.util.List;

public class OilCardAdapter extends BaseListAdapter {

  /**
   * Index of the highlighted card. It starts at the first item and is kept across list reloads
   * while it is still in range.
   */
  private int selectedPosition = 0;

  private OnCardSelectedListener listener;

  public interface OnCardSelectedListener {
    void onCardSelected(OilCard card);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItemViewHolder((ItemViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public void setOnCardSelectedListener(OnCardSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public void setItems(List items) {
    super.setItems(items);
    if (listener != null) {
      if (items == null || items.isEmpty()) {
        listener.onCardSelected(null);
      } else if (items.size() > selectedPosition) {
        listener.onCardSelected((OilCard) items.get(selectedPosition));
      } else {
        selectedPosition = 0;
        listener.onCardSelected((OilCard) items.get(selectedPosition));
      }
    }
  }

  public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oil_card, parent, false));
  }

  public void bindItemViewHolder(final ItemViewHolder holder, final int position) {
    try {
      final OilCard item = (OilCard) getItem(position);

      Context context = holder.itemView.getContext();

      // The face price is cast to int, so its fraction is dropped before formatting; the sale
      // price keeps two decimals through the pattern #0.00.
      holder.findView(R.id.price, TextView.class).setText(context.getString(R.string.format_price, (int) item.getShopPrice()));
      holder.findView(R.id.sale_price, TextView.class).setText(context.getString(R.string.format_sale_price, FormatUtil.formatNumber(item.getSalePrice(), "#0.00")));

      // Only the first tag's image is shown. Loading a null source replaces any image left over
      // from a recycled row.
      if (item.getTags() != null && !item.getTags().isEmpty()) {
        Glide.with(holder.itemView.getContext()).load(item.getTags().get(0).getTagImgUrl()).into(holder.findView(R.id.tag, ImageView.class));
      } else {
        Glide.with(holder.itemView.getContext()).load((String) null).into(holder.findView(R.id.tag, ImageView.class));
      }

      holder.itemView.setSelected(selectedPosition == position);
      holder.itemView.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          // getAdapterPosition is read at click time because the position captured at bind can be
          // stale after the list changes. Without an item click listener, a tap does not change
          // the selection.
          if (hasItemClickListener() && selectedPosition != holder.getAdapterPosition()) {
            // Rebinding the old row lets the setSelected check above clear its highlight.
            selectPosition(selectedPosition);

            selectedPosition = holder.getAdapterPosition();
            v.setSelected(true);

            itemClickListener.onItemClick(item, holder.getAdapterPosition(), 0, v);

          }

        }
      });
    } catch (Exception e) {
      // Any failure while binding is logged, and the row keeps whatever was bound before the
      // failure.
      Logger2.logError(e);
    }
  }

  private void selectPosition(int position) {
    // Ignores out-of-range positions such as -1.
    if (position > -1 && position < getItemCount()) {
      notifyItemChanged(position);
    }
  }

  public OilCard getSelectedCard() {
    return (OilCard) getItem(selectedPosition);
  }

}
