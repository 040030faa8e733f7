package com.welrevo.mvpbase.presentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in one stack, most recently started last: an activity joins on
 * onCreate, moves to the top on onStart and leaves on onDestroy. The stack is what an app
 * exit would finish.
 */
public class AppExitHelperImpl implements LifecycleCallbacks {

    private static final List<Activity> openActivities = new ArrayList<>();

    private final Context context;

    public AppExitHelperImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        if (context instanceof Activity) {
            synchronized (openActivities) {
                if (openActivities.remove(context)) {
                    openActivities.add((Activity) context);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (context instanceof Activity) {
            synchronized (openActivities) {
                if (!openActivities.contains(context)) {
                    openActivities.add((Activity) context);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        synchronized (openActivities) {
            openActivities.remove(context);
        }
    }
}
