package com.zalnomex.yjx.oil_card.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;

/**
 * Binds the recycler and gift views and routes taps on the card button to onClick.
 */
public class OilFragment$$ViewBinder<T extends OilFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view with this id throws instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.gift_layout, "field 'giftLayout'");
    target.giftLayout = finder.castView(view, R.id.gift_layout, "field 'giftLayout'");
    view = finder.findRequiredView(source, R.id.my_oil_card, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.giftLayout = null;
  }
}
