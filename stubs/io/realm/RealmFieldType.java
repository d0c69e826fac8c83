// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm;

/** The field types the dynamic schema (migrations) reports. */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, DECIMAL128, OBJECT, LIST, DICTIONARY;

    public int getNativeValue() {
        return ordinal();
    }
}
