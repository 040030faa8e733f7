/*
 * Implements ButterKnife's Unbinder for ChooseTimeActivity. The constructor looks up the two
 * pickers and the confirm view in the given source view and routes confirm, cancel and root clicks
 * to target.onClick. unbind reverses all of this. Every lookup is required, so a layout missing
 * any of these IDs throws at bind time.
 */
package com.zalnomex.yjx.car_server.inspection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class ChooseTimeActivity_ViewBinding implements Unbinder{
    private ChooseTimeActivity target;

    private View confirmView;
    private View cancelView;
    private View rootView;

    @UiThread
    public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target) {
        // The source defaults to the activity's decor view, so the content view must already be
        // set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseTimeActivity_ViewBinding(final ChooseTimeActivity target, View source) {
        this.target = target;
        target.datePicker = Utils.findRequiredViewAsType(source, R.id.date_picker,"field 'datePicker'",DatePicker.class);
        target.timePicker = Utils.findRequiredViewAsType(source,R.id.time_picker,"field 'timePicker'", TimePicker.class);
        // The confirm view is looked up once and serves both as the confirm field and as a click
        // source.
        confirmView = Utils.findRequiredView(source,R.id.confirm,"field 'confirm' and method 'onClick'");
        target.confirm = Utils.castView(confirmView, R.id.confirm,"field 'confirm'", TextView.class);
        // DebouncingOnClickListener drops a further click that arrives before the first has been
        // handled.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        rootView = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseTimeActivity activity = target;
        // A second unbind throws, since target is cleared on the first.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.datePicker = null;
        activity.timePicker = null;
        activity.confirm = null;

        // Listeners are removed so the views no longer hold references back to the activity
        // through target.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
