/* Stand-in for Realm Java (io.realm, not served on Maven Central): a small in-memory object store. */
package io.realm;

/**
 * Base class of stored models; the store copies their fields.
 */
public abstract class RealmObject implements RealmModel {
}
