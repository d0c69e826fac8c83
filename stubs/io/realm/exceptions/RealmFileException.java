// Stand-in for Realm Java (io.realm), whose native library does not load on a desktop JVM: keeps objects in memory; only the members this app calls.
package io.realm.exceptions;

/** Never thrown by the stand-in (it opens no file); the app catches it. */
public class RealmFileException extends RealmException {
    public RealmFileException(String message) {
        super(message);
    }
}
