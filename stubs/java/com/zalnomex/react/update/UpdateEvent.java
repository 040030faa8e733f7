// Stand-in for the project's React Native container library (com.zalnomex.react, not in the tree and
// built on the React Native runtime, which cannot run here): only the members the app calls.
package com.zalnomex.react.update;

/** Told when a new bundle version has been installed. */
public interface UpdateEvent {
    void onUpdate(BundleVersion newVersion);
}
