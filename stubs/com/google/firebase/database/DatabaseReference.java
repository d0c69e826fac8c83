// Stand-in for the Firebase Realtime Database (not served): a plain stand-in that lets the app's
// code run; there is no server, so reads deliver nothing and writes go nowhere.
package com.google.firebase.database;

public final class DatabaseReference {

    DatabaseReference() {
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference();
    }

    /** No data ever arrives, so the listener is never called; returns the listener. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
    }

    /** Would run a transaction with the given handler; there is no server, so it does not run. */
    public void l(Object handler) {
    }
}
