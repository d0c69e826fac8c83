// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
// This class is the stand-in's own: the in-memory contents of one named realm, shared by every
// instance opened with that name (Realm Java and Realm Kotlin keep separate sets of names).
package io.realm.internal;

import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObjectStore {

    private static final Map<String, ObjectStore> STORES = new HashMap<>();

    private final String name;
    /** The stored objects by their exact class, in insertion order. */
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    /** Every stored object, by identity. */
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Primary key value to stored object, per class with a primary key. */
    private final Map<Class<?>, Map<Object, Object>> keys = new HashMap<>();
    /** Bumped on every insert, delete and commit, so live results know to look again. */
    private long version;
    private long schemaVersion = -1;
    private Object dynamicState;

    private ObjectStore(String name) {
        this.name = name;
    }

    /** The store of that name (kind "java" or "kotlin"), created empty on first use. */
    public static ObjectStore named(String kind, String name) {
        synchronized (STORES) {
            return STORES.computeIfAbsent(kind + ":" + name, ObjectStore::new);
        }
    }

    /** Drops the store of that name with all its objects. */
    public static void drop(String kind, String name) {
        ObjectStore store;
        synchronized (STORES) {
            store = STORES.remove(kind + ":" + name);
        }
        if (store != null) {
            store.clear();
        }
    }

    /** The store that holds this object, or null when it is unmanaged. */
    public static ObjectStore holding(Object object) {
        List<ObjectStore> stores;
        synchronized (STORES) {
            stores = new ArrayList<>(STORES.values());
        }
        for (ObjectStore store : stores) {
            if (store.contains(object)) {
                return store;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public synchronized long getVersion() {
        return version;
    }

    public synchronized void touch() {
        version++;
    }

    public synchronized long getSchemaVersion() {
        return schemaVersion;
    }

    public synchronized void setSchemaVersion(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /** Per-store state that the dynamic (migration) API keeps. */
    public synchronized Object getDynamicState() {
        return dynamicState;
    }

    public synchronized void setDynamicState(Object dynamicState) {
        this.dynamicState = dynamicState;
    }

    public synchronized boolean contains(Object object) {
        return object != null && managed.contains(object);
    }

    public synchronized boolean isEmpty() {
        return managed.isEmpty();
    }

    /**
     * The stored objects of a class: that exact class, or, for an abstract class or an
     * interface, every stored object that is one.
     */
    public synchronized <E> List<E> all(Class<E> type) {
        List<E> result = new ArrayList<>();
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
                if (type.isAssignableFrom(entry.getKey())) {
                    for (Object o : entry.getValue()) {
                        result.add(type.cast(o));
                    }
                }
            }
        } else {
            List<Object> table = tables.get(type);
            if (table != null) {
                for (Object o : table) {
                    result.add(type.cast(o));
                }
            }
        }
        return result;
    }

    /** A shallow snapshot of every table, for rolling a cancelled transaction back. */
    public synchronized Map<Class<?>, List<Object>> snapshot() {
        Map<Class<?>, List<Object>> copy = new LinkedHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    public synchronized void restore(Map<Class<?>, List<Object>> snapshot) {
        clear();
        for (Map.Entry<Class<?>, List<Object>> entry : snapshot.entrySet()) {
            for (Object o : entry.getValue()) {
                register(o);
            }
        }
        version++;
    }

    /**
     * Copies an unmanaged object graph into the store and returns the stored copy. Every model
     * object reached is stored in its own class's table; objects already stored are linked as
     * they are. With a primary key, an existing object is updated in place when update is true,
     * and a duplicate is an error otherwise.
     */
    public synchronized Object copyIn(Object source, boolean update, Map<Object, Object> cache) {
        if (ObjectAccess.isValue(source)) {
            return source;
        }
        if (source instanceof Collection || source instanceof Map) {
            return copyContainer(source, cache, o -> copyIn(o, update, cache));
        }
        if (managed.contains(source)) {
            return source;
        }
        Object done = cache.get(source);
        if (done != null) {
            return done;
        }
        Class<?> type = source.getClass();
        Field key = ObjectAccess.primaryKey(type);
        Object target = null;
        if (key != null) {
            Object keyValue = ObjectAccess.get(key, source);
            target = findByKey(type, key, keyValue);
            if (target != null && !update) {
                throw new RealmException("Primary key value already exists: " + keyValue
                        + " ('" + type.getSimpleName() + "')");
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance(type);
        }
        cache.put(source, target);
        for (Field field : ObjectAccess.fields(type)) {
            ObjectAccess.set(field, target, copyIn(ObjectAccess.get(field, source), update, cache));
        }
        if (isNew) {
            register(target);
        }
        version++;
        return target;
    }

    /** A detached deep copy of a (stored or unmanaged) object graph; nothing is stored. */
    public static Object copyOut(Object source, Map<Object, Object> cache) {
        if (ObjectAccess.isValue(source)) {
            return source;
        }
        if (source instanceof Collection || source instanceof Map) {
            return copyContainer(source, cache, o -> copyOut(o, cache));
        }
        Object done = cache.get(source);
        if (done != null) {
            return done;
        }
        Class<?> type = source.getClass();
        Object target = newInstance(type);
        cache.put(source, target);
        for (Field field : ObjectAccess.fields(type)) {
            ObjectAccess.set(field, target, copyOut(ObjectAccess.get(field, source), cache));
        }
        return target;
    }

    /** Removes one stored object; returns false if it was not stored here. */
    public synchronized boolean remove(Object object) {
        if (!managed.remove(object)) {
            return false;
        }
        List<Object> table = tables.get(object.getClass());
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    table.remove(i);
                    break;
                }
            }
        }
        Map<Object, Object> index = keys.get(object.getClass());
        if (index != null) {
            index.values().removeIf(o -> o == object);
        }
        version++;
        return true;
    }

    /** Removes many stored objects at once. */
    public synchronized void removeAll(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) {
            if (managed.remove(o)) {
                gone.add(o);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<Object> table : tables.values()) {
            table.removeIf(gone::contains);
        }
        for (Map<Object, Object> index : keys.values()) {
            index.values().removeIf(gone::contains);
        }
        version++;
    }

    /** Removes every stored object of a class. */
    public synchronized void clear(Class<?> type) {
        removeAll(all(type));
    }

    public synchronized void clear() {
        tables.clear();
        managed.clear();
        keys.clear();
        version++;
    }

    /** Stores an object as it is (for objects that are already a fresh copy). */
    public synchronized void register(Object object) {
        if (!managed.add(object)) {
            return;
        }
        tables.computeIfAbsent(object.getClass(), c -> new ArrayList<>()).add(object);
        Field key = ObjectAccess.primaryKey(object.getClass());
        if (key != null) {
            keys.computeIfAbsent(object.getClass(), c -> new HashMap<>())
                    .put(normalize(ObjectAccess.get(key, object)), object);
        }
        version++;
    }

    private Object findByKey(Class<?> type, Field key, Object keyValue) {
        Map<Object, Object> index = keys.get(type);
        if (index == null) {
            return null;
        }
        Object found = index.get(normalize(keyValue));
        if (found != null && ObjectAccess.same(ObjectAccess.get(key, found), keyValue, true)) {
            return found;
        }
        // A stored object's key changed since it was indexed: index the table again.
        index.clear();
        Object match = null;
        for (Object o : tables.getOrDefault(type, Collections.emptyList())) {
            Object value = ObjectAccess.get(key, o);
            index.put(normalize(value), o);
            if (ObjectAccess.same(value, keyValue, true)) {
                match = o;
            }
        }
        return match;
    }

    private static Object normalize(Object keyValue) {
        if (keyValue instanceof Integer || keyValue instanceof Short || keyValue instanceof Byte) {
            return ((Number) keyValue).longValue();
        }
        return keyValue == null ? ObjectStore.class : keyValue;
    }

    private interface Copier {
        Object copy(Object o);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object copyContainer(Object source, Map<Object, Object> cache, Copier copier) {
        Object done = cache.get(source);
        if (done != null) {
            return done;
        }
        if (source instanceof Collection) {
            Collection copy = (Collection) newContainer(source, ArrayList.class);
            cache.put(source, copy);
            for (Object o : (Collection) source) {
                copy.add(copier.copy(o));
            }
            return copy;
        }
        Map copy = (Map) newContainer(source, LinkedHashMap.class);
        cache.put(source, copy);
        for (Map.Entry e : ((Map<?, ?>) source).entrySet()) {
            copy.put(e.getKey(), copier.copy(e.getValue()));
        }
        return copy;
    }

    private static Object newContainer(Object source, Class<?> fallback) {
        try {
            // The same kind of list or map (RealmList, RealmDictionary...) where it can be made.
            Constructor<?> constructor = source.getClass().getConstructor();
            if (Modifier.isPublic(source.getClass().getModifiers())) {
                return constructor.newInstance();
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // use the fallback
        }
        try {
            return fallback.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Class '" + type.getName()
                    + "' needs a constructor without arguments to be stored", e);
        }
    }
}
