/*
 * Binds UserCityActivity's title, back button and expandable city list to their views by id, and
 * routes back-button clicks to goBack. The constructor looks each view up from the source view and
 * fails if one is missing. unbind clears those fields and the click listener, and may run only
 * once.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnomex.payment.R;

public class UserCityActivity_ViewBinding implements Unbinder {
	private UserCityActivity target;
	private View goBackView;

	@UiThread
	public UserCityActivity_ViewBinding(UserCityActivity target) {
		// The one-argument form searches the activity's whole decor view, so it works only after
		// the activity's layout has been set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserCityActivity_ViewBinding(final UserCityActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
				TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'goBack'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'",
				ImageView.class);
		goBackView = view;
		// The debouncing listener drops clicks that arrive in quick succession, so goBack fires
		// once per burst.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.goBack();
			}
		});
		target.eListViewCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'eListViewCity'",
				ExpandableListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UserCityActivity target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.ivBack = null;
		target.eListViewCity = null;

		// goBackView is kept so that its listener can still be removed after the target's fields
		// are cleared.
		goBackView.setOnClickListener(null);
		goBackView = null;
	}
}
