/*
 * Static helpers for nested String-keyed maps, where a dotted path such as "a.b.c" names a value
 * three maps deep. copy and merge build ConcurrentHashMap trees, and flatten turns a tree into one
 * level of dotted keys. get and put walk a tree one path segment per recursive call, and mapEquals
 * compares trees recursively. Most of these catch any Exception, log it through McDLog, and return
 * what was built so far, so a failure yields a partial or empty map instead of an exception.
 */
package com.ralnotra.mcdcoreapp.common.util;

import com.ralnotra.androidsdk.core.logger.McDLog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MapUtils {
    private static final String TAG = MapUtils.class.getSimpleName();

    /**
     * Private so the helpers are reached only statically.
     */
    private MapUtils() {
        McDLog.log(TAG, "Unused method");
    }

    /**
     * Deep-copies map into a new ConcurrentHashMap, recursing into each nested Map while sharing
     * non-map values. Locking on map coordinates with other code that synchronizes on the same
     * object. A null map throws inside the try and yields an empty copy.
     */
    public static ConcurrentHashMap<String, Object> copy(Map<String, Object> map) {
        ConcurrentHashMap<String, Object> copy = new ConcurrentHashMap<>();

        try {
            synchronized (map) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    final String key = entry.getKey();
                    final Object value = entry.getValue();

                    // Null keys and values are dropped, since ConcurrentHashMap rejects both.
                    if (key == null) continue;
                    else if (value == null) continue;

                    if (value instanceof Map) {
                        copy.put(key, copy((Map<String, Object>) value));
                    } else {
                        copy.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            McDLog.e(TAG, e.getLocalizedMessage(), e);
        }

        return copy;
    }

    /**
     * Turns a tree into dotted top-level keys, so {"a":{"b":1},"c":2} becomes {"a.b":1,"c":2}.
     * Top-level keys are kept as they are, and null keys and values are skipped.
     */
    public static Map<String, Object> flatten(Map<String, Object> map) {
        Map<String, Object> flat = new ConcurrentHashMap<>();
        try {
            Set<Map.Entry<String, Object>> entrySet = map.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                if (entry.getKey() == null) {
                    continue;
                } else if (entry.getValue() == null) {
                    continue;
                } else if (entry.getValue() instanceof Map) {
                    Map<String, Object> _entry = flatten(entry.getKey(), (Map<String, Object>) entry.getValue());
                    flat.putAll(_entry);
                } else if (entry.getValue() != null) {
                    flat.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            McDLog.e(TAG, e.getLocalizedMessage(), e);
        }

        return flat;
    }

    /**
     * Splits property on literal dots, so "a.b" reads map.get("a").get("b"). A null property
     * returns null. The cast to T is unchecked, so a wrong expected type shows up as a
     * ClassCastException at the caller.
     */
    public static <T> T get(Map<String, ?> map, String property) {
        T value = null;
        if (property != null) {
            String[] properties = property.split("\\.");
            value = MapUtils.get(map, properties);
        }

        return value;
    }

    /**
     * Recurses into the remaining segments only while the value is a Map. Once a value is not a
     * Map, that value is returned, so {"a":5} with "a.b" yields 5. A missing key or a null map
     * yields null.
     */
    private static <T> T get(Map<String, ?> map, String[] properties) {
        T value = null;
        if (properties != null && map != null) {
            value = (T) map.get(properties[0]);

            if (properties.length > 1 && value instanceof Map) {
                String[] remainingProperties = Arrays.copyOfRange(properties, 1, properties.length);
                value = (T) MapUtils.get((Map<String, Object>) value, remainingProperties);
            }
        }

        return value;
    }

    public static boolean isEmpty(Map<?, ?> map) {
        boolean isEmpty = (map == null || map.isEmpty());

        return isEmpty;
    }

    /**
     * Starts from the size check and only ever lowers result to false. A null value matches only a
     * null stored under the same key. Two Map values are compared recursively, and anything else
     * uses equals.
     */
    private static boolean mapComparisionResult(Map<String, Object> flat1, Map<String, Object> flat2) {
        boolean result = true;
        try {
            result = flat1.size() == flat2.size();
            for (String key :
                    flat1.keySet()) {
                Object value1 = flat1.get(key);
                Object value2 = flat2.get(key);

                if ((value1 == null && (flat2.get(key) != null || !flat2.containsKey(key)))
                        || ((value1 instanceof Map && value2 instanceof Map) ?
                        !mapEquals((Map<String, Object>) value1, (Map<String, Object>) value2) :
                        (value1 != null && !value1.equals(value2)))) {
                    result = false;
                }
            }
        } catch (Exception e) {
            McDLog.e(TAG, e.getLocalizedMessage(), e);
        }

        return result;
    }

    /**
     * Two nulls are equal, exactly one null is unequal, and two maps go to the recursive
     * comparison.
     */
    public static boolean mapEquals(Map<String, Object> map1, Map<String, Object> map2) {
        boolean result = false;
        if (map1 == null && map2 == null) {
            result = true;
        } else if (map1 != null && map2 != null) {
            result = mapComparisionResult(map1, map2);
        }
        return result;

    }

    /**
     * Overlays map2 on map1, so {"a":{"x":1},"b":2} merged with {"a":{"y":3},"b":null} gives
     * {"a":{"x":1,"y":3}}. A null value in map2 deletes the key, nested maps on both sides merge
     * recursively, and any other value replaces map1's. With map2 null, map1 itself is returned.
     * Otherwise the result is a fresh copy that drops map1's null entries and leaves map1
     * unchanged.
     */
    public static Map<String, Object> merge(Map<String, Object> map1, Map<String, Object> map2) {
        Map<String, Object> mapMerged = map1;
        if (map2 == null) return mapMerged;

        mapMerged = copy(map1);

        Set<Map.Entry<String, Object>> entrySet = map2.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {

            String key2 = entry.getKey();
            Object value2 = map2.get(key2);

            if (value2 == null) {
                mapMerged.remove(key2);
                continue;
            }

            // When map1 has no Map under this key, map2's nested map is stored by reference.
            if (value2 instanceof Map) {
                Object value1 = map1.get(key2);
                if (value1 instanceof Map) {
                    value2 = merge((Map<String, Object>) value1, (Map<String, Object>) value2);
                    mapMerged.put(key2, value2);
                } else {
                    mapMerged.put(key2, value2);
                }

            } else {
                mapMerged.put(key2, value2);
            }

        }

        return mapMerged;
    }

    /**
     * Writes value at a dotted path, creating LinkedHashMap levels for missing segments and
     * replacing any non-map value in the way. For example, put(m, "a.b", 1) on an empty m leaves
     * {"a":{"b":1}}.
     */
    public static <T> void put(Map<String, Object> map, String property, T value) {
        if (property != null) {
            String[] properties = property.split("\\.");
            MapUtils.put(map, properties, value);
        }
    }

    private static <T> void put(Map<String, Object> map, String[] properties, T value) {
        if (properties == null || map == null) {
            return;
        }

        String property = properties[0];
        Object child = map.get(property);

        if (properties.length > 1) {
            String[] remainingProperties = Arrays.copyOfRange(properties, 1, properties.length);
            if (child instanceof Map) {
                MapUtils.put((Map<String, Object>) child, remainingProperties, value);
            } else {
                child = new LinkedHashMap<>();
                MapUtils.put((Map<String, Object>) child, remainingProperties, value);
                map.put(property, child);
            }
        } else {
            updateMapMergeValue(map, property, value);
        }
    }

    /**
     * A Map value is merged into an existing Map, which is then replaced by merge's
     * ConcurrentHashMap result. Any other non-null value overwrites the key, and a null value
     * leaves the key untouched instead of removing it.
     */
    private static <T> void updateMapMergeValue(Map<String, Object> map, String property, T value) {
        if (value instanceof Map) {
            Object existing = MapUtils.get(map, property);
            if (existing instanceof Map) {
                existing = merge((Map<String, Object>) existing, (Map<String, Object>) value);
                map.put(property, existing);
            } else {
                map.put(property, value);
            }
            return;
        } else if (property != null && value != null) {
            map.put(property, value);
        }
    }

    /**
     * Prefixes each key with parentKey and a dot, recursing into nested maps, so ("a",
     * {"b":{"c":1}}) gives {"a.b.c":1}. Null values are skipped.
     */
    private static Map<String, Object> flatten(String parentKey, Map<String, Object> map) {
        Map<String, Object> flat = new LinkedHashMap<>();
        try {
            Set<Map.Entry<String, Object>> entrySet = map.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {

                if (entry.getValue() instanceof Map) {
                    Map<String, Object> _entry = flatten(parentKey + "." + entry.getKey(), (Map<String, Object>) entry.getValue());
                    flat.putAll(_entry);
                } else {
                    if (entry.getValue() != null) {
                        flat.put(parentKey + "." + entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (Exception e) {
            McDLog.e(TAG, e.getLocalizedMessage(), e);
        }

        return flat;
    }

}
