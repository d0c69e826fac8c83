// Stand-in for the Firebase Realtime Database (not served): there is no server, so the values are
// kept in memory for the app's run; listeners get a location's value when added and on each change.
package com.google.firebase.database;

public final class Transaction {

    private Transaction() {
    }

    /** Computes a counter's new value from its current one (null where none is set). */
    public interface Handler {
        Long doTransaction(Long current);
    }
}
