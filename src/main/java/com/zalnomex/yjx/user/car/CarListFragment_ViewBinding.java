/*
 * Binds the fragment's car RecyclerView from the given root view, failing if the car_recycler_view
 * id is missing, and clears it on unbind. CarListFragment.onViewCreated binds with its own view,
 * and a second unbind throws IllegalStateException.
 */
package com.zalnomex.yjx.user.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class CarListFragment_ViewBinding implements Unbinder {
    private CarListFragment target;

    @UiThread
    public CarListFragment_ViewBinding(CarListFragment target, View source) {
        this.target = target;

        target.carRecyclerView = Utils.findRequiredViewAsType(source, R.id.car_recycler_view, "field 'carRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carRecyclerView = null;
    }
}
