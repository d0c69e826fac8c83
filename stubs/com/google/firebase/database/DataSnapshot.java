// Stand-in for the Firebase Realtime Database (not served): a plain stand-in that lets the app's
// code run; there is no server, so reads deliver nothing and writes go nowhere.
package com.google.firebase.database;

/** Data read at a location; the stand-in never delivers one. */
public final class DataSnapshot {

    private DataSnapshot() {
    }

    public Object getValue() {
        return null;
    }

    public String getKey() {
        return null;
    }
}
