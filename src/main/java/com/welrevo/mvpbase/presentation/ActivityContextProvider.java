/*
 * Contract for supplying a Context, exposed as the Activity context.
 */
package com.welrevo.mvpbase.presentation;

import android.content.Context;

public interface ActivityContextProvider {
    Context getActivityContext();
}
