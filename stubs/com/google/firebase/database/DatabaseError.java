// Stand-in for the Firebase Realtime Database (not served): there is no server, so the values are
// kept in memory for the app's run; listeners get a location's value when added and on each change.
package com.google.firebase.database;

/** A failed read; the in-memory stand-in never delivers one. */
public final class DatabaseError {

    private DatabaseError() {
    }
}
