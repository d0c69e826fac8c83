// Stand-in for Realm Kotlin (io.realm.kotlin), whose JVM artifact holds a native library for x86-64 Linux only: keeps objects in memory; only the members this app calls.
package io.realm.kotlin.internal.interop;

/**
 * Realm's native value transport. The stand-in keeps every object unmanaged, so the models'
 * managed-object accessors that read one never run; it exists so that they compile.
 */
public class realm_value_t {

    public realm_value_t() {
    }

    public realm_value_t(realm_value_t other) {
    }

    /** The same value (RealmValue, a type alias of this class, wraps it as "value"). */
    public realm_value_t getValue() {
        return this;
    }

    public int getType() {
        throw RealmInterop.notManaged();
    }

    public long getInteger() {
        throw RealmInterop.notManaged();
    }

    public String getString() {
        throw RealmInterop.notManaged();
    }

    public boolean get_boolean() {
        throw RealmInterop.notManaged();
    }
}
