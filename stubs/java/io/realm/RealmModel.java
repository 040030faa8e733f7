/* Stand-in for Realm Java (io.realm, not served on Maven Central): a small in-memory object store. */
package io.realm;

/**
 * Marker for classes that the store keeps.
 */
public interface RealmModel {
}
