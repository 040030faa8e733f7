/* Stand-in for Realm Java (io.realm, not served on Maven Central): a small in-memory object store. */
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Conditions on the objects of one class; all conditions must hold.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> condition(String fieldName, Object value, boolean equal) {
        RealmStore.field(clazz, fieldName);
        conditions.add(new Object[]{fieldName, value, equal});
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) { return condition(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Boolean value) { return condition(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Integer value) { return condition(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Long value) { return condition(fieldName, value, true); }
    public RealmQuery<E> equalTo(String fieldName, Double value) { return condition(fieldName, value, true); }
    public RealmQuery<E> notEqualTo(String fieldName, String value) { return condition(fieldName, value, false); }
    public RealmQuery<E> notEqualTo(String fieldName, Integer value) { return condition(fieldName, value, false); }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (Object o : realm.store().snapshot(clazz)) {
            if (matches(o)) {
                found.add((E) o);
            }
        }
        return new RealmResults<>(realm, clazz, found);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAll().sort(fieldName);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return findAll().sort(fieldName, sortOrder);
    }

    /** The first match, or null. */
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private boolean matches(Object o) {
        for (Object[] c : conditions) {
            boolean same = RealmStore.sameValue(RealmStore.value(o, (String) c[0]), c[1]);
            if (same != (Boolean) c[2]) {
                return false;
            }
        }
        return true;
    }
}
