/* Stand-in for Realm Java (io.realm, not served on Maven Central): a small in-memory object store. */
package io.realm;

/**
 * The store as a migration sees it: its path and schema.
 */
public class DynamicRealm {
    private final String path;
    private final RealmSchema schema;

    DynamicRealm(String path, RealmSchema schema) {
        this.path = path;
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public String getPath() {
        return path;
    }
}
