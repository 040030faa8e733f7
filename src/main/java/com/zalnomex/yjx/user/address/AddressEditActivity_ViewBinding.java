/*
 * Connects AddressEditActivity's view fields and click handler to the views of its layout, and
 * undoes that on unbind. Each field is looked up as a required view by id and cast to its declared
 * type. The city and delete views also get a click listener that forwards to the activity's
 * onClick, which switches on the view id. unbind nulls the fields, then detaches both listeners.
 */
package com.zalnomex.yjx.user.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View receiverCityView;
  private View deleteAddressView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiver_name, "field 'receiverName'", EditText.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiver_phone, "field 'receiverPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.receiver_city, "field 'receiverCity' and method 'onClick'");
    target.receiverCity = Utils.castView(view, R.id.receiver_city, "field 'receiverCity'", TextView.class);
    receiverCityView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.receiverAddress = Utils.findRequiredViewAsType(source, R.id.receiver_address, "field 'receiverAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_address, "field 'deleteAddress' and method 'onClick'");
    target.deleteAddress = Utils.castView(view, R.id.delete_address, "field 'deleteAddress'", TextView.class);
    deleteAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverCity = null;
    target.receiverAddress = null;
    target.deleteAddress = null;

    receiverCityView.setOnClickListener(null);
    receiverCityView = null;
    deleteAddressView.setOnClickListener(null);
    deleteAddressView = null;
  }
}
