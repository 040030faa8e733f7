/*
 * Fills CarIllegalSituationsView's six TextView fields from a view tree by id, and clears them
 * again when unbound; ButterKnife.bind on that view uses this class.
 */
package com.zalnomex.yjx.home.card_car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class CarIllegalSituationsView_ViewBinding implements Unbinder {
    private CarIllegalSituationsView target;

    @UiThread
    public CarIllegalSituationsView_ViewBinding(CarIllegalSituationsView target) {
        // The view is its own root, so it serves as both the target and the tree to search.
        this(target, target);
    }

    @UiThread
    public CarIllegalSituationsView_ViewBinding(CarIllegalSituationsView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or is not a TextView,
        // so a custom layout must contain all six ids.
        target.illegalTv = Utils.findRequiredViewAsType(source, R.id.illegal, "field 'illegalTv'", TextView.class);
        target.penaltyTv = Utils.findRequiredViewAsType(source, R.id.penalty, "field 'penaltyTv'", TextView.class);
        target.deductTv = Utils.findRequiredViewAsType(source, R.id.deduct, "field 'deductTv'", TextView.class);
        target.illegalHintTv = Utils.findRequiredViewAsType(source, R.id.illegal_text, "field 'illegalHintTv'", TextView.class);
        target.penaltyHintTv = Utils.findRequiredViewAsType(source, R.id.penalty_text, "field 'penaltyHintTv'", TextView.class);
        target.deductHintTv = Utils.findRequiredViewAsType(source, R.id.deduct_text, "field 'deductHintTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarIllegalSituationsView target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.illegalTv = null;
        target.penaltyTv = null;
        target.deductTv = null;
        target.illegalHintTv = null;
        target.penaltyHintTv = null;
        target.deductHintTv = null;
    }
}
