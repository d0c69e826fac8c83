package com.ralnotra.androidsdk.core.persistence.factory;

import io.realm.RealmMigration;

/**
 * <p>Brings a module's stored data up to the schema version of its
 * {@link StorageConfiguration}.</p>
 */
public interface MigrationManager extends RealmMigration {
}
