// Stand-in for the Firebase Realtime Database (not served): a plain stand-in that lets the app's
// code run; there is no server, so reads deliver nothing and writes go nowhere.
package com.google.firebase.database;

/** A failed read; the stand-in never delivers one. */
public final class DatabaseError {

    private DatabaseError() {
    }
}
