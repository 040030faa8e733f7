// Stand-in for the project's React Native container library (com.zalnomex.react, not in the tree and
// built on the React Native runtime, which cannot run here): only the members the app calls.
package com.zalnomex.react.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.facebook.react.bridge.WritableMap;
import com.welrevo.mvpbase.presentation.lce.view.ErrorView;

/**
 * Hosts one React Native component. With no runtime here the bundle never loads: the screen shows
 * its error view for that, and events for JavaScript are only logged.
 */
public abstract class RNActivity extends Activity {

    protected ErrorView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initActivity(savedInstanceState);
    }

    /** Creates the screen and starts the app; subclasses call it first. */
    protected void initActivity(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorView = new ErrorView(this);
        setContentView(errorView);
        reloadApp();
    }

    @Override
    protected void onDestroy() {
        destroyActivity();
    }

    /** Releases the screen; subclasses call it first. */
    protected void destroyActivity() {
        super.onDestroy();
    }

    protected void reloadApp() {
        showError(new IllegalStateException("React Native cannot run here: " + getModuleName() + "/" + getMainComponentName() + " is not loaded"));
    }

    public void showError(Throwable error) {
        errorView.setErrorMessage(error.getMessage());
    }

    protected void sendEvent(String eventName, WritableMap params) {
        Log.i("RNActivity", "no JavaScript to receive " + eventName);
    }

    @NonNull
    protected abstract String getModuleName();

    @NonNull
    protected abstract String getMainComponentName();

    @Nullable
    protected abstract String getAccessToken();

    @Nullable
    protected abstract Bundle getLaunchExtras();

    protected abstract boolean isDebugMode();
}
