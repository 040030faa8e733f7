/*
 * Binds the address-list RecyclerView into InspectionAddressChooseActivity and clears that field
 * on unbind.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class InspectionAddressChooseActivity_ViewBinding implements Unbinder {
    private InspectionAddressChooseActivity target;

    @UiThread
    public InspectionAddressChooseActivity_ViewBinding(InspectionAddressChooseActivity target) {
        // Looks up views in the activity's decor view, so bind only after the layout is in place.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionAddressChooseActivity_ViewBinding(InspectionAddressChooseActivity target, View source) {
        this.target = target;
        // Throws if the layout lacks this ID or the view found is not a RecyclerView.
        target.inspectionChooseAddressRv = Utils.findRequiredViewAsType(source, R.id.inspection_choose_address_rv,
                "field 'inspectionChooseAddressRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionAddressChooseActivity activity = target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.inspectionChooseAddressRv = null;
    }
}
