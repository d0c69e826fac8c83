/*
 * Builds the storage configuration for address data: schema version 2, this module's classes plus
 * the shared core classes, and AddressMigrator to upgrade older stores. The builder is returned
 * unbuilt.
 */
package com.ralnotra.androidsdk.address.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.address.persistence.migrator.AddressMigrator;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Realm library module covering every model class of this module, stored with the shared core
 * classes. Class names are stored in PascalCase and fields in camelCase.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true, library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class RealmAddressModule {
    /**
     * Tag for the debug log written by getConfig.
     */
    public static final String TAG = "RealmAddressModule";

    /**
     * Schema version written to storage. A store opened at a lower version goes through
     * AddressMigrator, so a model field change needs both a higher value and a migrator step.
     */
    private static final int VERSION = 2;

    /**
     * Private, so instances exist only as the module objects getConfig hands to setModules.
     */
    private RealmAddressModule() {
    }

    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        McDLog.debug(TAG, "Generating config for storage with version", VERSION);
        final StorageConfiguration.Builder builder = new StorageConfiguration.Builder();
        // Both modules go into one configuration so address classes can live beside the shared
        // core classes in the same store.
        builder.setVersion(VERSION).setModules(new RealmAddressModule(), new SharedRealmModule());
        // The migrator is set on every builder, even for a fresh store.
        builder.setMigrationManager(new AddressMigrator());
        return builder;
    }
}
