// Stand-in for the Firebase Realtime Database (not served): there is no server, so the values are
// kept in memory for the app's run; listeners get a location's value when added and on each change.
package com.google.firebase.database;

/** A location in the database, a path such as "poll1/item2Votes". */
public final class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** The listener gets the location's value now and again on every change; returns the listener. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        listener.onDataChange(snapshot());
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    /** Runs a transaction: the handler's value replaces the current one, and the listeners hear of it. */
    public void runTransaction(Transaction.Handler handler) {
        Object current = database.getValue(path);
        set(handler.doTransaction(current instanceof Long ? (Long) current : null));
    }

    /** Removes the location's value. */
    public void removeValue() {
        set(null);
    }

    private void set(Object value) {
        database.setValue(path, value);
        for (ValueEventListener listener : database.listenersAt(path)) {
            listener.onDataChange(snapshot());
        }
    }

    private DataSnapshot snapshot() {
        return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), database.getValue(path));
    }
}
