// Stand-in for the project's React Native container library (com.zalnomex.react, not in the tree and
// built on the React Native runtime, which cannot run here): only the members the app calls.
package com.zalnomex.react.update;

/** A JavaScript bundle version as the server sends it; its fields are those of the Realm schema (BundleVersionMigration). */
public class BundleVersion {
    private String id;
    private String downloadUrl;
    private String version;
    private String sourceVersion;
    private String downloadPath;
    private boolean isUnzip;
    private int downloadStatus;
}
