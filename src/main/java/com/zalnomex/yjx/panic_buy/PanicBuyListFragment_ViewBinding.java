/*
 * Links PanicBuyListFragment to its layout. The constructor finds the recycler view, the countdown
 * view and the two labels by id and stores them in the fragment's package-private fields; unbind
 * clears them again. findRequiredViewAsType throws if an id is missing or has another type, so the
 * layout must contain all four views.
 */
package com.zalnomex.yjx.panic_buy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class PanicBuyListFragment_ViewBinding implements Unbinder {
  private PanicBuyListFragment target;

  @UiThread
  public PanicBuyListFragment_ViewBinding(PanicBuyListFragment target, View source) {
    this.target = target;

    target.rvPanicBuy = Utils.findRequiredViewAsType(source, R.id.recycler_view_panic_buy, "field 'rvPanicBuy'", RecyclerView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.view_count_down, "field 'countDownView'", CountDownView.class);
    target.countDownDesc = Utils.findRequiredViewAsType(source, R.id.count_down_desc, "field 'countDownDesc'", TextView.class);
    target.tipBuyInfo = Utils.findRequiredViewAsType(source, R.id.tip_buy_info, "field 'tipBuyInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanicBuyListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPanicBuy = null;
    target.countDownView = null;
    target.countDownDesc = null;
    target.tipBuyInfo = null;
  }
}
