// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm.internal;

/** Realm's unchecked I/O error; the stand-in never throws it (the app catches it). */
public class IOException extends RuntimeException {
    public IOException(String message) {
        super(message);
    }
}
