/*
 * Renders a card's gift list as a vertical stack of child rows, reusing existing children instead
 * of rebuilding them. setGiftList trims surplus children, inflates any missing ones, caches an
 * ItemHolder in each child's tag and binds gift i with the 1-based number i + 1. The first row is
 * inflated from a title layout and the rest from a plain item layout. A row whose gift has detail
 * text shows a warning mark and opens a detail dialog when tapped.
 */
package com.zalnomex.yjx.oil_card.product;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.data.oil_card.OilCard;
import com.zalnomex.yjx.util.DialogUtils;

import java.util.List;

public class GiftLayout extends LinearLayout {

  public GiftLayout(Context context) {
    super(context);
  }

  public GiftLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public GiftLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setGiftList(List<OilCard.Gift> giftList) {
    // Null and empty lists both clear every row.
    if (giftList == null || giftList.isEmpty()) {
      removeAllViews();
    } else {
      // Drops only the trailing surplus: with 5 rows and 3 gifts, removeViews(3, 2) leaves rows 0
      // to 2 for reuse.
      if (giftList.size() < getChildCount()) {
        removeViews(giftList.size(), getChildCount() - giftList.size());
      }
      for (int i = 0; i < giftList.size(); i++) {
        View child = getChildAt(i);
        if (child == null) {
          // Only a newly created row at index 0 gets the title layout; reused rows keep whatever
          // layout they were inflated with.
          child = inflate(getContext(), i == 0 ? R.layout.item_gift_title : R.layout.item_gift, null);
          addView(child);
        }
        // The tag caches the holder, so findViewById runs once per row rather than on every
        // rebind.
        ItemHolder itemHolder = (ItemHolder) child.getTag();
        if (itemHolder == null) {
          itemHolder = new ItemHolder(child);
          child.setTag(itemHolder);
        }
        itemHolder.bind(giftList.get(i), i + 1);
      }
    }
  }

  public class ItemHolder {
    private TextView detailView;
    private TextView countView;
    private View warningView;
    private View layoutView;

    /**
     * bind dereferences all four views, so both inflated layouts need the ids gift_layout,
     * gift_detail, gift_count and warning.
     */
    public ItemHolder(View itemView) {
      layoutView = itemView.findViewById(R.id.gift_layout);
      detailView = (TextView) itemView.findViewById(R.id.gift_detail);
      countView = (TextView) itemView.findViewById(R.id.gift_count);
      warningView = itemView.findViewById(R.id.warning);
    }

    public void bind(final OilCard.Gift gift, int index) {
      detailView.setText(index + "." + gift.getShopName());
      countView.setText(gift.getShopNumber() + "次");
      // The else branch clears the listener because rows are reused and would otherwise keep a
      // previous gift's dialog.
      if (!StringUtils.isEmpty(gift.getShopDetail())) {
        warningView.setVisibility(VISIBLE);
        layoutView.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            DialogUtils.showDetailDialog(v.getContext(), gift.getShopDetail());
          }
        });
      } else {
        warningView.setVisibility(GONE);
        layoutView.setOnClickListener(null);
      }
    }
  }
}
