/*
 * Declares the Realm schema module for the favorites library and builds the storage configuration
 * that opens it. getConfig pairs this module with SharedRealmModule at schema version 5 and
 * attaches a FavoriteMigrator to upgrade older files.
 */
package com.ralnotra.androidsdk.favorite.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;
import com.ralnotra.androidsdk.favorite.persistence.migrator.FavoriteMigrator;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * With library = true and allClasses = true, Realm takes every model class of this library into
 * the module. Class names map in PascalCase and field names in camelCase, so renaming a Java field
 * changes the stored column name.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Keep
@RealmModule(allClasses = true, classNamingPolicy = RealmNamingPolicy.PASCAL_CASE, fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE, library = true)
public class RealmFavoriteModule {
    public static final String TAG = "RealmFavoriteModule";

    /**
     * Schema version written into the configuration; Realm runs FavoriteMigrator on files stored
     * with an older version.
     */
    private static final int VERSION = 5;

    private RealmFavoriteModule() {
    }

    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        McDLog.info(TAG, "Generating config for storage with version", VERSION);
        StorageConfiguration.Builder builder = new StorageConfiguration.Builder();
        // Both modules go into one configuration, so favorite classes and shared classes are
        // opened together.
        builder.setVersion(VERSION)
                .setModules(new RealmFavoriteModule(), new SharedRealmModule());
        McDLog.info(TAG, "MigrationManager added");
        builder.setMigrationManager(new FavoriteMigrator());
        return builder;
    }

}
