/*
 * Contract for objects that track whether an Activity is attached to them.
 */
package com.welrevo.mvpbase.presentation;

import android.app.Activity;

public interface ActivityAware {

    public boolean isAttached();

    public boolean isDetached();

    public void attachActivity(Activity activity);

}
