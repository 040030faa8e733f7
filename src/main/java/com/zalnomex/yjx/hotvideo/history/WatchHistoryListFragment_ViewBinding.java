/*
 * Butter Knife view binding for WatchHistoryListFragment: it looks up the history RecyclerView
 * under the fragment's root view and assigns it; unbind nulls it and refuses a second call.
 */
package com.zalnomex.yjx.hotvideo.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class WatchHistoryListFragment_ViewBinding implements Unbinder {
  private WatchHistoryListFragment target;

  @UiThread
  public WatchHistoryListFragment_ViewBinding(WatchHistoryListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if fragment_watch_history lacks the id or the view is not a
    // RecyclerView.
    target.rvWatchList = Utils.findRequiredViewAsType(source, R.id.rv_watch_history, "field 'rvWatchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchHistoryListFragment target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWatchList = null;
  }
}
