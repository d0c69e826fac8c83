/*
 * Builds the Realm storage configuration for the menu. It pairs this library module, which covers
 * all its model classes, with the shared core module at schema version 1. MenuMigrator is the
 * migration manager. Callers get the builder, not a finished configuration.
 */
package com.ralnotra.androidsdk.menu.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.menu.persistence.migrator.MenuMigrator;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Realm library module of the menu models (restaurant catalogs and categories), stored with the shared core classes.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true, library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class RealmMenuModule {
    public static final String TAG = "RealmMenuModule";

    /**
     * Schema version given to the storage; when the stored data is older, the migrator set below
     * is what handles it.
     */
    private static final int VERSION = 1;

    /**
     * Private, so instances are made only inside getConfig, one for each call, to be passed as a
     * module.
     */
    private RealmMenuModule() {
    }

    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        McDLog.debug(TAG, "Generating config for storage with version", VERSION);
        final StorageConfiguration.Builder builder = new StorageConfiguration.Builder();
        // Both modules are passed: this one for the menu classes and the shared one for the core
        // classes stored with them.
        builder.setVersion(VERSION).setModules(new RealmMenuModule(), new SharedRealmModule());
        builder.setMigrationManager(new MenuMigrator());
        // Returned unbuilt, so the caller can add settings before building.
        return builder;
    }
}
