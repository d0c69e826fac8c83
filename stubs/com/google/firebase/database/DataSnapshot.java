// Stand-in for the Firebase Realtime Database (not served): there is no server, so the values are
// kept in memory for the app's run; listeners get a location's value when added and on each change.
package com.google.firebase.database;

/** Data read at a location: its key (the path's last part) and its value, null where none is set. */
public final class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
