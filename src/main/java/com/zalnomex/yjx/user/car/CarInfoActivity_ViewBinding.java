/*
 * Binds CarInfoActivity's annotated fields to views and wires the back icon's click to goBack;
 * ButterKnife.bind finds this class by name. Construction fails through Utils if a required id is
 * missing from the layout. unbind clears every field it set and removes the click listener, and it
 * may be called only once.
 */
package com.zalnomex.yjx.user.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class CarInfoActivity_ViewBinding implements Unbinder {
    private CarInfoActivity target;

    private View ivBackView;

    @UiThread
    public CarInfoActivity_ViewBinding(CarInfoActivity target) {
        // With no source given, views are looked up under the window's decor view, which holds the
        // content from setContentView. So setContentView must run before binding, as
        // CarInfoActivity.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarInfoActivity_ViewBinding(CarInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so that unbind can remove the listener.
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
        // don't call goBack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.goBack();
            }
        });
        target.carListFramlayout = Utils.findRequiredViewAsType(source, R.id.fragment_carlist, "field 'carListFramlayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarInfoActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.carListFramlayout = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
