/*
 * Declares the Realm library module that takes in every Realm model class of this library, with
 * PascalCase class names and camelCase field names, and builds its storage configuration.
 * getConfig returns a new builder on each call, set to schema version 18, with this module and an
 * OrdersMigrator attached.
 */
package com.ralnotra.androidsdk.order_2_0.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.order_2_0.persistence.migrator.OrdersMigrator;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true,
        library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class RealmOrdersModule {
    public static final String TAG = "RealmOrderingModule";

    /**
     * Realm compares this schema version with the one stored in an existing file to decide whether
     * a migration runs, so it has to rise whenever a model in this module changes.
     */
    private static final int VERSION = 18;

    private RealmOrdersModule() {
        // NOP
    }

    /**
     * Method to provide the application specific configuration for the definitions in this package.
     *
     * @return The new builder with the required manager and schema.
     */
    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        McDLog.debug(TAG, "Generating config for storage with version", VERSION);
        final StorageConfiguration.Builder builder = new StorageConfiguration.Builder();
        builder.setVersion(VERSION)
                .setModules(new RealmOrdersModule());
        McDLog.debug(TAG, "MigrationManager added");
        builder.setMigrationManager(new OrdersMigrator());
        return builder;
    }
}
