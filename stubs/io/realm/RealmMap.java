// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A plain map in insertion order. */
public abstract class RealmMap<K, V> extends AbstractMap<K, V> {

    private final Map<K, V> entries = new LinkedHashMap<>();

    protected RealmMap() {
    }

    protected RealmMap(Map<K, V> map) {
        entries.putAll(map);
    }

    @Override
    public V put(K key, V value) {
        if (key == null) {
            throw new NullPointerException("Null keys are not allowed.");
        }
        return entries.put(key, value);
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public V remove(Object key) {
        return entries.remove(key);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
