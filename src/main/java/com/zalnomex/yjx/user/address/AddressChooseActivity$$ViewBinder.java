package com.zalnomex.yjx.user.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalnomex.yjx.R;

/**
 * Binds the receiver fields and routes taps on submit and the receiver row to onClick.
 */
public class AddressChooseActivity$$ViewBinder<T extends AddressChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view throws if missing from the layout.
    view = finder.findRequiredView(source, R.id.receiver_name, "field 'receiverName'");
    target.receiverName = finder.castView(view, R.id.receiver_name, "field 'receiverName'");
    view = finder.findRequiredView(source, R.id.receiver_phone, "field 'receiverPhone'");
    target.receiverPhone = finder.castView(view, R.id.receiver_phone, "field 'receiverPhone'");
    view = finder.findRequiredView(source, R.id.address, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.submit, "method 'onClick'");
    // Both listeners debounce, so a quick double tap on submit counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.receiver_layout, "method 'onClick'");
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
  @Override public void unbind(T target) {
    target.receiverName = null;
    target.receiverPhone = null;
    target.addressTv = null;
  }
}
