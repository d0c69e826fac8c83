// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/** A row of a DynamicRealm class: field values by name (a list field holds a RealmList). */
public class DynamicRealmObject {

    private final RealmObjectSchema schema;
    private final Map<String, Object> values = new LinkedHashMap<>();

    DynamicRealmObject(RealmObjectSchema schema) {
        this.schema = schema;
    }

    Map<String, Object> values() {
        return values;
    }

    public String getType() {
        return schema.getClassName();
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        check(fieldName);
        return (E) values.get(fieldName);
    }

    public void set(String fieldName, Object value) {
        check(fieldName);
        values.put(fieldName, value);
    }

    public boolean hasField(String fieldName) {
        return schema.hasField(fieldName);
    }

    private void check(String fieldName) {
        if (!schema.hasField(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
    }

    @Override
    public String toString() {
        return schema.getClassName() + values;
    }
}
