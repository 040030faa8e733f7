/*
 * Reacts to a new bundle version by asking the application instance, when one exists, to refresh
 * its React Native host.
 */
package com.zalnomex.payment;

import com.zalnomex.react.update.BundleVersion;
import com.zalnomex.react.update.UpdateEvent;

final class VersionUpdateListener implements UpdateEvent {

    @Override
    public void onUpdate(BundleVersion newVersion) {
        if (MyApp.getInstance() != null) {
            MyApp.getInstance().updateReactNativeHost();
        }
    }

}
