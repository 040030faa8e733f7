/*
 * Hooks that mirror Activity start, create and destroy events.
 */
package com.welrevo.mvpbase.presentation;

import android.os.Bundle;

public interface LifecycleCallbacks {

    void onStart();

    void onCreate(Bundle savedInstanceState);

    void onDestroy();
}
