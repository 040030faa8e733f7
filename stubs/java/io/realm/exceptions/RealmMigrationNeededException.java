/* Stand-in for Realm Java (io.realm, not served on Maven Central): a small in-memory object store. */
package io.realm.exceptions;

/** The stored schema version is older than the configuration's and no migration could run. */
public class RealmMigrationNeededException extends RuntimeException {
    private final String canonicalRealmPath;

    public RealmMigrationNeededException(String canonicalRealmPath, String message) {
        super(message);
        this.canonicalRealmPath = canonicalRealmPath;
    }

    public String getPath() {
        return canonicalRealmPath;
    }
}
