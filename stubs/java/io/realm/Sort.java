/* Stand-in for Realm Java (io.realm, not served on Maven Central): a small in-memory object store. */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
