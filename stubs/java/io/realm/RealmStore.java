/* Stand-in for Realm Java (io.realm, not served on Maven Central): a small in-memory object store. */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The objects of one store, per class, plus its schema version. Stored objects are copies of what
 * was handed in ("managed" objects); reads hand out copies again through copyFromRealm.
 */
final class RealmStore {
    final String path;
    long version;
    final RealmSchema schema = new RealmSchema();
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new HashMap<>();

    RealmStore(String path, long version) {
        this.path = path;
        this.version = version;
    }

    synchronized List<Object> snapshot(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<>() : new ArrayList<>(table);
    }

    synchronized Map<Class<?>, List<Object>> snapshotAll() {
        Map<Class<?>, List<Object>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        return copy;
    }

    synchronized void restore(Map<Class<?>, List<Object>> saved) {
        tables.clear();
        tables.putAll(saved);
    }

    synchronized List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
            RealmObjectSchema objectSchema = schema.get(clazz.getSimpleName());
            if (objectSchema == null) {
                objectSchema = schema.create(clazz.getSimpleName());
                for (Field f : fields(clazz)) {
                    if (f.getAnnotation(PrimaryKey.class) != null) {
                        objectSchema.addField(f.getName(), f.getType(), FieldAttribute.PRIMARY_KEY);
                    } else {
                        objectSchema.addField(f.getName(), f.getType());
                    }
                }
            }
        }
        return table;
    }

    synchronized void removeIdentical(Class<?> clazz, List<?> objects) {
        List<Object> table = table(clazz);
        for (Object o : objects) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == o) {
                    table.remove(i);
                    break;
                }
            }
        }
    }

    // ---- reflection helpers

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** The kept fields of a model class: not static, not transient, not @Ignore. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                            || f.getAnnotation(Ignore.class) != null) {
                        continue;
                    }
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            FIELDS.put(clazz, list);
        }
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    static Object value(Object object, String fieldName) {
        try {
            return field(object.getClass(), fieldName).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.getAnnotation(PrimaryKey.class) != null) {
                return f;
            }
        }
        return null;
    }

    /** A deep copy of a model: model fields and lists of models are copied too. */
    @SuppressWarnings("unchecked")
    static <E> E copy(E source, IdentityHashMap<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object existing = done.get(source);
        if (existing != null) {
            return (E) existing;
        }
        try {
            Constructor<?> constructor = source.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object target = constructor.newInstance();
            done.put(source, target);
            for (Field f : fields(source.getClass())) {
                f.set(target, copyValue(f.get(source), done));
            }
            return (E) target;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(source.getClass().getName() + " needs a no-argument constructor", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object copyValue(Object value, IdentityHashMap<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copy(value, done);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                list.add(copyValue(o, done));
            }
            return list;
        }
        return value;
    }

    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
