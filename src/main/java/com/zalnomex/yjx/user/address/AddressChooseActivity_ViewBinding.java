package com.zalnomex.yjx.user.address;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;

/**
 * Binds the receiver fields and routes taps on submit and the receiver row to onClick.
 */
public class AddressChooseActivity_ViewBinding implements Unbinder {
  private AddressChooseActivity target;

  public AddressChooseActivity_ViewBinding(final AddressChooseActivity target, View source) {
    this.target = target;
    View view;
    // Each required view throws if missing from the layout.
    view = Utils.findRequiredView(source, R.id.receiver_name, "field 'receiverName'");
    target.receiverName = Utils.castView(view, R.id.receiver_name, "field 'receiverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receiver_phone, "field 'receiverPhone'");
    target.receiverPhone = Utils.castView(view, R.id.receiver_phone, "field 'receiverPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'addressTv'");
    target.addressTv = Utils.castView(view, R.id.address, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    // Both listeners debounce, so a quick double tap on submit counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiver_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the text fields are cleared; the click listeners stay attached.
   */
  @Override public void unbind() {
    AddressChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiverName = null;
    target.receiverPhone = null;
    target.addressTv = null;
  }
}
