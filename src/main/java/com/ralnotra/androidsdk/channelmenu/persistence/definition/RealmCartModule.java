/*
 * Builds the storage configuration for cart data (carts and cart totals): schema version 1, this
 * module plus the shared core classes, and CartMigrator for stores at an older version. The
 * builder is returned for the caller to finish.
 */
package com.ralnotra.androidsdk.channelmenu.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.channelmenu.persistence.migrator.CartMigrator;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Realm library module of the cart models (carts and cart totals), stored with the shared core classes.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true, library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class RealmCartModule {
    /**
     * Tag for the debug line that getConfig logs.
     */
    public static final String TAG = "RealmCartModule";

    /**
     * Schema version of the cart store. Raising it makes CartMigrator run on stores written at the
     * lower value, so model changes need both.
     */
    private static final int VERSION = 1;

    /**
     * Private, so the only instances are those getConfig passes to setModules.
     */
    private RealmCartModule() {
    }

    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        McDLog.debug(TAG, "Generating config for storage with version", VERSION);
        final StorageConfiguration.Builder builder = new StorageConfiguration.Builder();
        // The shared core classes are registered in the same configuration, so cart models can be
        // stored beside them.
        builder.setVersion(VERSION).setModules(new RealmCartModule(), new SharedRealmModule());
        builder.setMigrationManager(new CartMigrator());
        return builder;
    }
}
