/*
 * Builds the storage configuration for channel menu data: schema version 1, this module with the
 * shared core classes, and ChannelMenuMigrator for upgrading stores written at an older version.
 * The builder comes back unbuilt.
 */
package com.ralnotra.androidsdk.channelmenu.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.channelmenu.persistence.migrator.ChannelMenuMigrator;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Realm library module of the channel menu models, stored with the shared core classes.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true, library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class RealmChannelMenuModule {
    /**
     * Tag used for the debug log line in getConfig.
     */
    public static final String TAG = "RealmChannelMenuModule";

    /**
     * Schema version of the channel menu store. A store at a lower version goes through
     * ChannelMenuMigrator on open, so field changes need this raised and a migrator step added.
     */
    private static final int VERSION = 1;

    /**
     * Private, so instances exist only as the module objects passed to setModules.
     */
    private RealmChannelMenuModule() {
    }

    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        McDLog.debug(TAG, "Generating config for storage with version", VERSION);
        final StorageConfiguration.Builder builder = new StorageConfiguration.Builder();
        // Registers the shared core classes next to the channel menu classes, so both are stored
        // under one schema.
        builder.setVersion(VERSION).setModules(new RealmChannelMenuModule(), new SharedRealmModule());
        builder.setMigrationManager(new ChannelMenuMigrator());
        return builder;
    }
}
