/*
 * Declares a Realm library module over the ordering model classes and builds the storage
 * configuration that opens them together with the core SharedRealmModule. The naming policies set
 * how class and field names appear in the Realm schema. Each getConfig call returns a new builder
 * set to version 1, so one caller's changes to it never reach another's.
 */
package com.ralnotra.androidsdk.ordering.persistence.definition;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.ralnotra.androidsdk.core.logger.McDLog;
import com.ralnotra.androidsdk.core.persistence.definition.SharedRealmModule;
import com.ralnotra.androidsdk.core.persistence.factory.StorageConfiguration;

import io.realm.annotations.RealmModule;
import io.realm.annotations.RealmNamingPolicy;

/**
 * Realm library module of the ordering models (basket, catalog, orders), stored with the shared core classes.
 */
@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@RealmModule(allClasses = true, library = true,
        classNamingPolicy = RealmNamingPolicy.PASCAL_CASE,
        fieldNamingPolicy = RealmNamingPolicy.CAMEL_CASE)
public class RealmOrderingModule {
    public static final String TAG = "RealmOrderingModule";

    private static final int VERSION = 1;

    private RealmOrderingModule() {
    }

    @NonNull
    public static StorageConfiguration.Builder getConfig() {
        McDLog.debug(TAG, "Generating config for storage with version", VERSION);
        final StorageConfiguration.Builder builder = new StorageConfiguration.Builder();
        // Passes both modules, so the one configuration covers the ordering classes and the shared
        // core ones.
        builder.setVersion(VERSION).setModules(new RealmOrderingModule(), new SharedRealmModule());
        return builder;
    }
}
