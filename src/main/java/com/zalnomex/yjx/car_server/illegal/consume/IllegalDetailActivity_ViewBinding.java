/*
 * ButterKnife view binding for IllegalDetailActivity. The constructor looks up each required view
 * under the given root and assigns it to the matching activity field. It also routes clicks on the
 * confirm view to the activity's onClick through a debouncing listener. unbind undoes all of this
 * by clearing the fields and the click listener, and it can run only once per binding.
 */
package com.zalnomex.yjx.car_server.illegal.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class IllegalDetailActivity_ViewBinding implements Unbinder {
    private IllegalDetailActivity target;
    private View confirmView;

    @UiThread
    public IllegalDetailActivity_ViewBinding(IllegalDetailActivity target) {
        // The single-argument form uses the window's decor view as the lookup root, so the content
        // view must already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IllegalDetailActivity_ViewBinding(final IllegalDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.litigantName = Utils.findRequiredViewAsType(source, R.id.litigant_name, "field 'litigantName'", TextView.class);
        target.litigantCertificate = Utils.findRequiredViewAsType(source, R.id.litigant_certificate, "field 'litigantCertificate'", TextView.class);
        target.litigantDockPoints = Utils.findRequiredViewAsType(source, R.id.litigant_dock_points, "field 'litigantDockPoints'", TextView.class);
        target.illegalAction = Utils.findRequiredViewAsType(source, R.id.illegal_action, "field 'illegalAction'", TextView.class);
        target.illegalPlace = Utils.findRequiredViewAsType(source, R.id.illegal_place, "field 'illegalPlace'", TextView.class);
        target.illegalDockPoints = Utils.findRequiredViewAsType(source, R.id.illegal_dock_points, "field 'illegalDockPoints'", TextView.class);
        target.illegalPenaltyAmount = Utils.findRequiredViewAsType(source, R.id.illegal_penalty_amount, "field 'illegalPenaltyAmount'", TextView.class);
        target.illegalLeeFee = Utils.findRequiredViewAsType(source, R.id.illegal_lee_fee, "field 'illegalLeeFee'", TextView.class);
        target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        // The confirm view is kept so that unbind can remove its click listener later.
        confirmView = view;
        // The debouncing listener ignores clicks that arrive too close together, which limits
        // repeated submitPayment calls from quick taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IllegalDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.litigantName = null;
        target.litigantCertificate = null;
        target.litigantDockPoints = null;
        target.illegalAction = null;
        target.illegalPlace = null;
        target.illegalDockPoints = null;
        target.illegalPenaltyAmount = null;
        target.illegalLeeFee = null;
        target.payType = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
