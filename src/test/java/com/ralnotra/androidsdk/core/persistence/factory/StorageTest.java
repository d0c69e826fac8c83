/*
 * Checks that a Storage from StorageManager keeps saved rows only after commit, and that deleteAll
 * takes effect without one. Every read opens its own storage and closes it, so it sees only what
 * an earlier storage committed. JUnit creates a new instance for each test, so each test gets a
 * manager under a fresh random name.
 */
package com.ralnotra.androidsdk.core.persistence.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnotra.androidsdk.core.persistence.PersistenceManager;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.model.KeyValueStore;

import org.junit.Test;

import java.util.UUID;

/**
 * A storage keeps its writes only when they are committed; a whole-store wipe needs no commit.
 */
public class StorageTest {

    private final StorageManager manager = PersistenceManager.getStorageManager("storage-" + UUID.randomUUID(),
            new StorageConfiguration.Builder().setModules(new SharedRealmModule()));

    @Test
    public void writesLastOnlyOnceCommitted() {
        final Storage dropped = manager.getStorage();
        // Saved and then closed without commit, so the row is discarded.
        dropped.save(value("language", "fr"));
        dropped.close();
        assertNull(read("language"));

        final Storage kept = manager.getStorage();
        kept.save(value("language", "en"));
        // The commit keeps "en"; the "market" row saved after it is lost when the storage closes
        // without a second commit.
        kept.commit();
        kept.save(value("market", "US"));
        kept.close();
        assertEquals("en", read("language"));
        assertNull(read("market"));
    }

    @Test
    public void deleteAllNeedsNoCommit() {
        final Storage storage = manager.getStorage();
        storage.save(value("deviceToken", "d1"));
        storage.commit();
        storage.close();

        // Wipes on a fresh storage with no commit; the read afterwards opens a new storage from
        // the same manager and finds nothing.
        manager.getStorage().deleteAll();
        manager.close();

        assertNull(read("deviceToken"));
    }

    private static KeyValueStore value(final String key, final String value) {
        final KeyValueStore store = new KeyValueStore();
        store.set(key, value);
        return store;
    }

    private String read(final String key) {
        final Storage storage = manager.getStorage();
        try {
            // Looks up the first row whose "key" field equals the key; a missing row gives null.
            final KeyValueStore store = storage.findFirst("key", key, KeyValueStore.class);
            return store == null ? null : store.getValue();
        } finally {
            // Closed even when the lookup throws, so no storage stays open.
            storage.close();
        }
    }
}
