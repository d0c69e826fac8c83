// Stand-in for the Firebase Realtime Database (not served): a plain stand-in that lets the app's
// code run; there is no server, so reads deliver nothing and writes go nowhere.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
