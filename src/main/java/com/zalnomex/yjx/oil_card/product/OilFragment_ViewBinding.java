package com.zalnomex.yjx.oil_card.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.yjx.R;

/**
 * Binds the recycler and gift views and routes taps on the card button to onClick.
 */
public class OilFragment_ViewBinding implements Unbinder {
  private OilFragment target;

  private View myOilCardView;

  @UiThread
  public OilFragment_ViewBinding(final OilFragment target, View source) {
    this.target = target;

    View view;
    // A missing view with this id throws instead of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.gift_layout, "field 'giftLayout'", GiftLayout.class);
    view = Utils.findRequiredView(source, R.id.my_oil_card, "method 'onClick'");
    myOilCardView = view;
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fields and the click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    OilFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.giftLayout = null;

    myOilCardView.setOnClickListener(null);
    myOilCardView = null;
  }
}
