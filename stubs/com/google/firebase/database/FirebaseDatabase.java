// Stand-in for the Firebase Realtime Database (not served): a plain stand-in that lets the app's
// code run; there is no server, so reads deliver nothing and writes go nowhere.
package com.google.firebase.database;

public final class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root reference. */
    public DatabaseReference getReference() {
        return new DatabaseReference();
    }

    /** The reference at the given path. */
    public DatabaseReference h(String path) {
        return new DatabaseReference();
    }
}
