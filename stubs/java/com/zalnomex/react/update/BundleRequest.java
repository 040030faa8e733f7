// Stand-in for the project's React Native container library (com.zalnomex.react, not in the tree and
// built on the React Native runtime, which cannot run here): only the members the app calls.
package com.zalnomex.react.update;

import rx.Observable;

/** Asks the server for the newest version of a bundle. */
public interface BundleRequest {
    Observable<BundleVersion> queryVersion(String bundleName, String version, String channel);
}
