/* Stand-in for Realm Java (io.realm, not served on Maven Central): a small in-memory object store. */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One open handle on a store. Writes need a transaction (one writer at a time); objects handed in
 * are copied into the store, and copyFromRealm hands out copies that stay usable after close().
 */
public class Realm implements Closeable {

    static volatile Context applicationContext;
    private static volatile RealmConfiguration defaultConfiguration;
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Object DEFAULT_MODULE = new Object();

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;
    private Map<Class<?>, List<Object>> transactionStart;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /** The module of the app's own model classes. */
    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and setDefaultConfiguration() first.");
        }
        return getInstance(defaultConfiguration);
    }

    /**
     * Opens the store of the configuration, creating it empty on first use. A store of an older
     * schema version runs the configuration's migration, or is deleted when the configuration says
     * so; with neither, RealmMigrationNeededException.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        String path = configuration.getPath();
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store != null && store.version < configuration.getSchemaVersion()) {
                if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                    STORES.remove(path);
                    store = null;
                } else if (configuration.getMigration() == null) {
                    throw new RealmMigrationNeededException(path, "Migration is required: schema version "
                            + store.version + " -> " + configuration.getSchemaVersion());
                } else {
                    configuration.getMigration().migrate(new DynamicRealm(path, store.schema),
                            store.version, configuration.getSchemaVersion());
                    store.version = configuration.getSchemaVersion();
                }
            } else if (store != null && store.version > configuration.getSchemaVersion()) {
                throw new IllegalArgumentException("Provided schema version " + configuration.getSchemaVersion()
                        + " is less than last set version " + store.version);
            }
            if (store == null) {
                store = new RealmStore(path, configuration.getSchemaVersion());
                STORES.put(path, store);
            }
            return new Realm(configuration, store);
        }
    }

    /** Drops the store of the configuration; true when there was one. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            return STORES.remove(configuration.getPath()) != null;
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return store.path;
    }

    public long getVersion() {
        return store.version;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return transactionStart != null;
    }

    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        transactionStart = store.snapshotAll();
    }

    public void commitTransaction() {
        checkInTransaction();
        transactionStart = null;
        store.writeLock.unlock();
    }

    /** Puts back the objects that were stored when the transaction began. */
    public void cancelTransaction() {
        checkInTransaction();
        store.restore(transactionStart);
        transactionStart = null;
        store.writeLock.unlock();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.table(clazz).clear();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return put(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkInTransaction();
        List<E> result = new ArrayList<>();
        if (objects != null) {
            for (E o : objects) {
                result.add(put(o, false));
            }
        }
        return result;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return put(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> result = new ArrayList<>();
        if (objects != null) {
            for (E o : objects) {
                result.add(put(o, true));
            }
        }
        return result;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        return RealmStore.copy(object, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        List<E> result = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E o : objects) {
            result.add(RealmStore.copy(o, done));
        }
        return result;
    }

    /** Closes the handle; an open transaction is cancelled. */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
    }

    @SuppressWarnings("unchecked")
    private <E> E put(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Class<?> clazz = object.getClass();
        E managed = RealmStore.copy(object, new IdentityHashMap<Object, Object>());
        Field pk = RealmStore.primaryKey(clazz);
        if (update && pk == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        synchronized (store) {
            List<Object> table = store.table(clazz);
            if (pk != null) {
                Object key = RealmStore.value(object, pk.getName());
                for (int i = 0; i < table.size(); i++) {
                    if (RealmStore.sameValue(key, RealmStore.value(table.get(i), pk.getName()))) {
                        if (!update) {
                            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
                        }
                        table.set(i, managed);
                        return managed;
                    }
                }
            }
            table.add(managed);
        }
        return managed;
    }

    RealmStore store() {
        return store;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
