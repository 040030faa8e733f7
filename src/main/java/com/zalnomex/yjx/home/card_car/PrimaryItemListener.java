/*
 * Receives the page view a pager adapter marks as current.
 */
package com.zalnomex.yjx.home.card_car;

import android.view.View;

public interface PrimaryItemListener {
    void onPrimaryItemSet(View primary);
}
