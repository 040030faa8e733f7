/*
 * Callback that receives the clicked item with its position, view type and view.
 */
package com.welrevo.mvpbase.presentation;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(T object, int position, int viewType, View view);
}
